package ir;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Writes "word,idf" for the words from start to end (end may pass the list: it stops at its end),
 * then closes the writer.
 */
public class IdfCalculator implements Runnable {

	private ArrayList<String> words;
	private List<Set<String>> documents;
	private PrintWriter pw;
	private int start;
	private int end;

	public IdfCalculator(ArrayList<String> words, List<Set<String>> documents, PrintWriter pw, int start, int end) {
		this.words = words;
		this.documents = documents;
		this.pw = pw;
		this.start = start;
		this.end = end;
	}

	@Override
	public void run() {
		for (int i = start; i < Math.min(end, words.size()); i++) {
			String word = words.get(i);
			int documentsContainingWord = 0;
			for (Set<String> document : documents) {
				if (document.contains(word)) {
					documentsContainingWord++;
				}
			}
			// idf is ln(N / df): with 2 documents and the word in one, ln 2 ≈ 0.693; in both, ln 1
			// = 0.
			pw.println(word + "," + Math.log(documents.size() / (double) documentsContainingWord));
		}
		// This closes the writer it was given, so each runnable needs its own writer.
		pw.close();
	}
}
