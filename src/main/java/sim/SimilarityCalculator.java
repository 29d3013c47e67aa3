package sim;

import ir.Preprocessing_fc;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Compares every row i from start to end with every later row and writes "i,j,score". The score is
 * the cosine of the term counts, averaged with the Jaccard index of the Android terms when either
 * method has one. The writer is closed when done.
 */
public class SimilarityCalculator implements Runnable {

	private Corpus corpus;
	private Preprocessing_fc preprocessing;
	private PrintWriter pw;
	private int start;
	private int end;

	public SimilarityCalculator(Corpus corpus, Preprocessing_fc preprocessing, PrintWriter pw, int start, int end) {
		this.corpus = corpus;
		this.preprocessing = preprocessing;
		this.pw = pw;
		this.start = start;
		this.end = end;
	}

	@Override
	public void run() {
		int size = corpus.corpusIRTokens.size();
		List<Set<String>> android = new ArrayList<>();
		// Each method's Android set is built once here, as every row reuses it against all later
		// rows.
		for (int id = 0; id < size; id++) {
			android.add(androidTerms(id));
		}
		for (int i = start; i < end; i++) {
			// Starting j after i compares each pair once and never a method with itself.
			for (int j = i + 1; j < size; j++) {
				double score = cosine(corpus.corpusIRTokens.get(i), corpus.corpusIRTokens.get(j));
				Set<String> union = new HashSet<>(android.get(i));
				union.addAll(android.get(j));
				// When neither method has an Android term, the cosine stands alone instead of
				// being halved.
				if (!union.isEmpty()) {
					Set<String> intersection = new HashSet<>(android.get(i));
					intersection.retainAll(android.get(j));
					// For example, cosine 1 and Jaccard 0 / 1 give (1 + 0) / 2 = 0.5.
					score = (score + intersection.size() / (double) union.size()) / 2;
				}
				pw.println(i + "," + j + "," + score);
			}
		}
		pw.close();
	}

	private Set<String> androidTerms(int id) {
		Set<String> terms = new HashSet<>();
		for (String identifier : corpus.corpusAndroidTokens.get(id)) {
			if (preprocessing.isAndroidTerm(identifier)) {
				terms.add(identifier);
			}
		}
		return terms;
	}

	private static double cosine(Map<String, Double> a, Map<String, Double> b) {
		// An empty term map gives 0 instead of dividing by a zero norm.
		if (a.isEmpty() || b.isEmpty()) {
			return 0;
		}
		double dot = 0, normA = 0, normB = 0;
		for (Map.Entry<String, Double> e : a.entrySet()) {
			// Terms missing from b add nothing to the dot product but still count in a's norm.
			dot += e.getValue() * b.getOrDefault(e.getKey(), 0.0);
			normA += e.getValue() * e.getValue();
		}
		for (double v : b.values()) {
			normB += v * v;
		}
		return dot / Math.sqrt(normA * normB);
	}
}
