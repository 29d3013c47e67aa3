/*
 * Holds an undirected graph as adjacency lists indexed by node id 0 to corpusSize-1, creating a
 * list only for nodes that get an edge. loadGraph fills the lists from an id,id file, listNumEdges
 * then derives degrees from them, and clustering walks them through edgesOf and vertexSet.
 */
package graph;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This class represent a undirected graph by ArrayList,
 * which store all the edges of each node.
 */

public class ArrayListGraph {

	/**
	 * These fields are static, so every instance shares one graph and constructing a new instance
	 * discards the previous one.
	 */
	private static int maxN;
	private static ArrayList<Integer>[] G;
	private static Integer[] numOfEdges;

	@SuppressWarnings("unchecked")
	public ArrayListGraph(int corpusSize) {
		maxN = corpusSize;
		G = new ArrayList[corpusSize];
		numOfEdges = new Integer[corpusSize];
	}

	public int getMaxN() {
		return maxN;
	}

	public void loadGraph(File file) {
		String line = null;
		try {
			BufferedReader csvReader = new BufferedReader(new FileReader(file));
			// reading stops at the first line that is not an edge
			while ((line = csvReader.readLine()) != null && line.contains(",")) {
				String[] data = line.split(",");
				if (data.length > 1) {
					int source = Integer.parseInt(data[0]);
					int target = Integer.parseInt(data[1]);
					// A source out of range stops the whole load, while an out-of-range target
					// only skips that line.
					if(source >= maxN) {
						break;
					}
					if(target >= maxN) {
						continue;
					}
					if (G[source] == null) {
						G[source] = new ArrayList<>();
					}
					if (G[target] == null) {
						G[target] = new ArrayList<>();
					}
					// Duplicate lines are appended again, so they count twice in the degree.
					G[source].add(target); // edge from source to target
					G[target].add(source); // edge from target to source
				}
			}
			csvReader.close();
		} catch (NumberFormatException | IOException e) {
			e.printStackTrace();
		}
	}

	public Integer[] listNumEdges() {
		for (int i = 0; i < maxN; i++) {
			if (G[i] != null) {
				numOfEdges[i] = G[i].size();
			} else {
				numOfEdges[i] = 0;
			}
		}
		return numOfEdges;
	}

	public ArrayList<Integer> edgesOf(Integer v) {
		if (G[v] != null) {
			return G[v];
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * remove is given an Integer, so it drops the first matching value rather than an index; G[v]
	 * itself is left intact.
	 */
	public void removeNodeEdges(Integer v) {
		if (G[v] != null) {
			for (Integer neighbour : G[v]) {
				G[neighbour].remove(v);
			}
		}
	}

	public ArrayList<Integer> vertexSet() {
		ArrayList<Integer> vertexes = new ArrayList<>();
		for (int i = 0; i < maxN; i++) {
			vertexes.add(i);
		}

		return vertexes;
	}
}
