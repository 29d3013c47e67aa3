package sim;

import bean.Method;

import ir.Preprocessing_fc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The methods preprocessed once, keyed by method id: counted terms for the textual similarity and
 * identifiers for the Android similarity.
 */
public class Corpus {

	public Map<Integer, Map<String, Double>> corpusIRTokens = new HashMap<>();
	public Map<Integer, String[]> corpusAndroidTokens = new HashMap<>();

	public Corpus(Preprocessing_fc preprocessing, ArrayList<Method> methods) {
		// SimilarityCalculator looks ids up as 0 to size-1, so ids must run from 0 without gaps.
		for (Method method : methods) {
			String cleaned = preprocessing.CleanText(method.getCode());
			// A repeated id overwrites the earlier method in both maps.
			corpusIRTokens.put(method.getId(), preprocessing.SplitAndTokenize(cleaned));
			corpusAndroidTokens.put(method.getId(), preprocessing.SplitForAndroidSim(cleaned));
		}
	}
}
