/*
 * Tests the preprocessing, scoring and idf steps on small inputs. It checks that identifiers split
 * into counted terms without stop words. It checks that the Android Jaccard index is averaged with
 * the cosine score. It checks that ComputeIdf writes each word exactly once across its output
 * files.
 */
package sim;

import static org.junit.Assert.assertEquals;

import bean.Method;

import ir.Preprocessing_fc;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utility.Resources;

public class SimilarityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Preprocessing_fc preprocessing() throws IOException {
		return new Preprocessing_fc(false, false, false, Resources.englishStopwordPath, Resources.javaStopwordPath,
				Resources.androidAPIPath, Resources.androidConstantsPath);
	}

	@Test
	public void termsSplitIdentifiersAndDropStopWords() throws IOException {
		Preprocessing_fc p = preprocessing();
		// Traced: i and x are single letters and are dropped; getHTTPResponse splits into get,
		// HTTP, Response; size_of into size and of; the_userName into the, user, Name. The
		// expected map shows for, int, the and of are removed as stop words, and userName appears
		// twice, so user and name count 2.
		String code = "for (int i = 0; i < getHTTPResponse.size_of; i++) the_userName = x2 + userName;";
		assertEquals(Map.of("get", 1.0, "http", 1.0, "response", 1.0, "size", 1.0, "user", 2.0, "name", 2.0),
				p.SplitAndTokenize(p.CleanText(code)));
	}

	@Test
	public void androidTermsAreAveragedWithTheTextScore() throws IOException {
		Preprocessing_fc p = preprocessing();
		ArrayList<Method> methods = new ArrayList<>();
		// the same terms in all three; only the first and the last name an Android constant
		for (String code : new String[] {"RESULT_OK", "ok_result", "RESULT_OK"}) {
			Method method = new Method();
			method.setId(methods.size());
			method.setCode(code);
			methods.add(method);
		}
		StringWriter out = new StringWriter();
		// Rows 0 and 1 are compared with every later row, giving (0,1), (0,2) and (1,2). All three
		// share the terms result and ok, so each cosine is 1. Only methods 0 and 2 hold RESULT_OK.
		// For (0,1) that gives (1 + 0/1)/2 = 0.5, and for (0,2) it gives (1 + 1/1)/2 = 1.0.
		new SimilarityCalculator(new Corpus(p, methods), p, new PrintWriter(out), 0, 2).run();
		assertEquals("0,1,0.5\n0,2,1.0\n1,2,0.5\n", out.toString());
	}

	@Test
	public void idfFilesHoldEveryWordOnce() throws IOException {
		Map<String, Double> first = new HashMap<>();
		Map<String, Double> second = new HashMap<>();
		for (int k = 0; k < 25; k++) { // w10 to w14 are in both documents
			if (k < 15) {
				first.put("w" + k, 1.0);
			}
			if (k >= 10) {
				second.put("w" + k, 1.0);
			}
		}
		File idf = tmp.newFolder("idf");
		ComputeIdf.computeIdf(Map.of(0, first, 1, second), idf + "/");
		Map<String, Double> values = new HashMap<>();
		for (File file : idf.listFiles()) {
			for (String line : Files.readAllLines(file.toPath())) {
				// Map.put returns the earlier value, so null proves the word was not written
				// before in any file.
				assertEquals(line, null, values.put(line.split(",")[0], Double.parseDouble(line.split(",")[1])));
			}
		}
		assertEquals(25, values.size());
		for (int k = 0; k < 25; k++) {
			// Idf is ln(2 documents / df): w10 to w14 are in both, giving ln 1 = 0, and the rest
			// are in one, giving ln 2.
			assertEquals(k >= 10 && k < 15 ? 0 : Math.log(2), values.get("w" + k), 1e-12);
		}
	}
}
