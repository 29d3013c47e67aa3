/**
 * Inflates activity_main and wires send_button to open DetailActivity through
 * startActivityForResult with request code REQUEST_DETAIL; Android delivers the reply to
 * onActivityResult.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Button submitButton = (Button) findViewById(R.id.send_button);
    submitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    });
}
