package ir;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns method code into identifiers and into counted terms. The stop-word and Android lists are
 * classpath-root resource names, read with getResourceAsStream.
 */
public class Preprocessing_fc {

	private Set<String> stopWords = new HashSet<>();
	private Set<String> androidTerms = new HashSet<>(); // API classes, API methods and constants

	/**
	 * The three flags are kept for the caller's signature; the only caller passes false and
	 * nothing reads them.
	 */
	public Preprocessing_fc(boolean option1, boolean option2, boolean option3, String englishStopwordPath,
			String javaStopwordPath, String androidAPIPath, String androidConstantsPath) throws IOException {
		stopWords.addAll(readLines(englishStopwordPath));
		stopWords.addAll(readLines(javaStopwordPath));
		List<String> api = readLines(androidAPIPath);
		// The file must hold at least the header row, or subList(1, 0) throws.
		for (String row : api.subList(1, api.size())) { // the first row is the header class,method
			// The class and the method name of a row each become a separate term.
			for (String name : row.split(",")) {
				androidTerms.add(name.trim());
			}
		}
		androidTerms.addAll(readLines(androidConstantsPath));
	}

	private static List<String> readLines(String resource) throws IOException {
		List<String> lines = new ArrayList<>();
		// A missing resource gives null, and the InputStreamReader constructor then throws
		// NullPointerException.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				Preprocessing_fc.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Blank lines are skipped and lines are trimmed, so set lookups match the bare
				// word.
				if (!line.trim().isEmpty()) {
					lines.add(line.trim());
				}
			}
		}
		return lines;
	}

	/**
	 * Every character that is not a letter or '_' becomes a space, one-letter words are dropped and
	 * runs of white space become one space.
	 */
	public String CleanText(String code) {
		// Non-letters become spaces first, so "x2 + userName;" leaves a lone "x" that the second
		// step drops, giving "userName".
		return code.replaceAll("[^\\p{L}_]", " ").replaceAll("(?<!\\S)\\S(?!\\S)", " ").replaceAll("\\s+", " ").trim();
	}

	/** The identifiers of a cleaned text. */
	public String[] SplitForAndroidSim(String cleaned) {
		// "".split(" ") returns one empty string, not an empty array.
		return cleaned.isEmpty() ? new String[0] : cleaned.split(" ");
	}

	/**
	 * Splits each identifier at '_' and at camel-case humps, lower-cases the words and counts those
	 * of two letters or more that are not stop words.
	 */
	public Map<String, Double> SplitAndTokenize(String cleaned) {
		Map<String, Double> terms = new HashMap<>();
		for (String identifier : SplitForAndroidSim(cleaned)) {
			// The split depends on case, so it runs before lower-casing: "getHTTPResponse" gives
			// get, HTTP, Response.
			for (String word : identifier.split("_|(?<=\\p{Ll})(?=\\p{Lu})|(?<=\\p{Lu})(?=\\p{Lu}\\p{Ll})")) {
				word = word.toLowerCase();
				// Stop words are compared after lower-casing, so an upper-case entry in the lists
				// never matches.
				if (word.length() >= 2 && !stopWords.contains(word)) {
					terms.merge(word, 1.0, Double::sum);
				}
			}
		}
		return terms;
	}

	/** Whether the identifier is an Android API class, API method or Android constant. */
	public boolean isAndroidTerm(String identifier) {
		// Whole identifiers are matched as written, case-sensitively and without splitting.
		return androidTerms.contains(identifier);
	}
}
