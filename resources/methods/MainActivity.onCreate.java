/**
 * Shows activity_main and makes send_button start DetailActivity with startActivityForResult under
 * REQUEST_DETAIL, so Android hands the reply back through onActivityResult.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Button sendButton = (Button) findViewById(R.id.send_button);
    sendButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    });
}
