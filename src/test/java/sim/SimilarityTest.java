package sim;

import static org.junit.Assert.assertEquals;

import bean.Method;

import ir.Preprocessing_fc;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

import utility.Resources;

public class SimilarityTest {

	private static Preprocessing_fc preprocessing() throws IOException {
		return new Preprocessing_fc(false, false, false, Resources.englishStopwordPath, Resources.javaStopwordPath,
				Resources.androidAPIPath, Resources.androidConstantsPath);
	}

	@Test
	public void termsSplitIdentifiersAndDropStopWords() throws IOException {
		Preprocessing_fc p = preprocessing();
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
		new SimilarityCalculator(new Corpus(p, methods), p, new PrintWriter(out), 0, 2).run();
		assertEquals("0,1,0.5\n0,2,1.0\n1,2,0.5\n", out.toString());
	}
}
