package sim;

import ir.Preprocessing_fc;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import utility.GetIndexOfCorpus;

public class ComputeSimilarity {
	
	
	/**
	 * Thread i compares the range from indexes[i] to indexes[i+1]. The last bound is size-1,
	 * appended here so that the last range has an end. Each range writes its own file named
	 * by its start index.
	 */
	public static void computeSimilarity(Preprocessing_fc preprocessing, Corpus corpus, String logPath, GetIndexOfCorpus idx) throws IOException 
	{
		
		List<Integer> indexes = new ArrayList<>(idx.indexes);
		indexes.add(corpus.corpusIRTokens.size() - 1);
		List<Thread> threads = new ArrayList<>();
		
		for (int i=0; i < idx.indexes.size(); i++) 
		{
			File output= new File(logPath + "similarities-"+indexes.get(i)+".csv");
			PrintWriter pw = new PrintWriter(output);
			Thread t = new Thread(new SimilarityCalculator(corpus,preprocessing,pw,indexes.get(i), indexes.get(i + 1)));
			t.start();
			threads.add(t);
		}
		System.out.println("all thread started computing similarities");
		try {
			for (Thread t : threads) {
				t.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		System.out.println("all thread are done computing similarities.");
		
	}
	
	
}
