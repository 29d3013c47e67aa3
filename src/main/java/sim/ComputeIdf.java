/*
 * Recreates the idf folder, reduces each document to its set of terms, and gathers the distinct
 * words across the corpus. It then splits the word list into ranges handled by separate
 * IdfCalculator threads, each writing idf-<start>.csv, and waits for them all.
 */
package sim;

import ir.IdfCalculator;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import utility.CleanDirectory;

public class ComputeIdf {
	
	public static void computeIdf(Map<Integer, Map<String, Double>> corpus, String idfStorePath) throws IOException
	{
		File idfFolder = new File(idfStorePath);
		if(idfFolder.exists()) {
			CleanDirectory.deleteFolder(idfFolder);
		}
		Paths.get(idfStorePath).toFile().mkdirs();

		List<Set<String>> documents = new ArrayList<>();
		Set<String> tmpWords = new HashSet<>();
		// Only the map keys become the document's terms; their Double weights are ignored.
		for (Map<String, Double> doc : corpus.values()) {
			Set<String> document = new HashSet<>();
			for (String s : doc.keySet()) {
				document.add(s);
				tmpWords.add(s);
			}
			documents.add(document);
		}
		ArrayList<String> words = new ArrayList<>();
		for (String s : tmpWords) {
			words.add(s);
			System.out.println(s);
		}
		System.out.println("Words: " + words.size());
		System.out.println("Documents: " + documents.size());

		//The number of threads is limited in case of a low amount of words.
		int nThreads = Math.min(words.size(), 10);
		List<Thread> threads = new ArrayList<>();

		/*We create different threads to calculate the idf faster.*/
		for (int i = 0; i < words.size(); i += words.size() / nThreads) {
			File output= Paths.get(idfStorePath, "idf-"+i+".csv").toFile();
			PrintWriter pw = new PrintWriter(output);
			Thread t = new Thread(
					new IdfCalculator(words,
							documents, pw, i, i + words.size() / nThreads)
			);
			t.start();
			threads.add(t);
		}
		System.out.println("all thread started");
		// An interrupt ends the waiting early and only prints the stack trace.
		try {
			for (Thread t : threads
			) {
				t.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		System.out.println("all thread are done.");
	}
}
