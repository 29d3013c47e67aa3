/*
 * Rebuilds the cluster folder, keeps each similarity pair whose score reaches the threshold as an
 * edge in a CSV, loads those edges into an undirected graph sized to the corpus, and writes the
 * graph's connected components as clusters. filterEdges must finish before the graph loads,
 * because the edges file it writes and closes is the graph's only input.
 */
package cl;

import graph.ArrayListGraph;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.List;

import utility.CleanDirectory;
import utility.GetIndexOfCorpus;

public class Clustering {
	
	public static void clustering(String clustersPath,String logPath, GetIndexOfCorpus idx, double threshold) throws IOException
	{
		File clusterFolder = new File(clustersPath);
		if(clusterFolder.exists()) {
			CleanDirectory.deleteFolder(clusterFolder);
		}
		Paths.get(clustersPath).toFile().mkdirs();

		// Paths are joined by plain concatenation, so clustersPath must end with a separator; a
		// threshold of 0.9 gives edges-0.90.csv.
		File f_edges = new File(clustersPath+"edges-"+String.format("%.2f", threshold) +".csv");
		File f_clusters = new File(clustersPath+"clusters-"+String.format("%.2f", threshold) +".txt");
		
		filterEdges(f_edges,new File(logPath),idx.indexes, threshold);
		
		ArrayListGraph g = new ArrayListGraph(idx.corpusSize);
		g.loadGraph(f_edges);
		
		ConnectedSubGraphFinder c = new ConnectedSubGraphFinder(g,f_clusters);
		c.connectedComponents();
	}
	
	
	public static void filterEdges(File f_edges,File logPath,List<Integer> indexes, double threshold) throws IOException
	{
		File[] similarities = logPath.listFiles();
		assert similarities != null;
		
		PrintWriter pw = new PrintWriter(f_edges);
		
		for (File file : similarities) {
			if (!file.getName().startsWith(".DS_"))
				if (file.getName().startsWith("similarities")) {
					System.out.println("processing:" + file.getName());
					BufferedReader csvReader = new BufferedReader(new FileReader(file));
					String line = null;
					while ((line = csvReader.readLine()) != null) {
						String[] data = line.split(",");
						// Each line is read as id,id,score; the score is dropped and only the pair
						// is written out.
						if (Double.parseDouble(data[2]) >= threshold) {
							pw.println(data[0] + "," + data[1]);
						}
					}
					csvReader.close();
				}
		}
		pw.close();
	}
}
