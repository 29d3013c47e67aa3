package cl;

import graph.ArrayListGraph;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

/*
Find all connect components in a graph using BFS
It also find the node with most edges in each component, so that it can be used as cluster center later
*/

public class ConnectedSubGraphFinder {
	
	private ArrayListGraph g;
	private Integer[] listEdgesNum; //an array storing number of edges of each node
	private int V;
	private File file; 
	private ArrayList<Integer> visitedNodes=new ArrayList<Integer>(); //use array list to store visited nodes in BFS
	private Boolean[] visited; 
	private Integer v_center; //store the node with most edges in a component
	
	public ConnectedSubGraphFinder (ArrayListGraph g, File clusters) {
		this.g=g;
		this.file=clusters;
		this.V=g.getMaxN();
		listEdgesNum = g.listNumEdges();
		visited = new Boolean[V];
		for(int i=0; i < V; i++) {
			visited[i] = false;
		}
	}
	
	/**
	 * A single BFS marks nodes as visited when they are queued, so no node is queued twice. The
	 * center is the most-connected node reached. A tie keeps the node found first, because the
	 * comparison is strict.
	 */
	public void BFS(int v) {
		Queue<Integer> q=new ArrayDeque<>();
		visited[v] = true;
		q.add(v);
		// The center starts at the BFS start node. It is compared only against nodes that are
		// discovered later.
		v_center = v;
		while (!q.isEmpty()) {
			v = q.poll();
			visitedNodes.add(v);
			for (int u: g.edgesOf(v)) {
				if (visited[u] == false) {
					visited[u] = true;
					q.add(u);
					if (listEdgesNum[u] > listEdgesNum[v_center]) {
						v_center = u;
					}
				}
			}
			
		}
	}
	
	
	/**
	 * Each component is printed just before the next one starts, as "[nodes]-center". The last
	 * component is printed after the loop. Every vertex with no edges becomes its own one-node
	 * cluster.
	 */
	public void connectedComponents() throws IOException{
		
		PrintWriter pw = new PrintWriter(file);
		
		for(int v: g.vertexSet()) {
			if(!visited[v]) {
				if (!visitedNodes.isEmpty()) {
				    pw.print(visitedNodes);
				    pw.println("-"+v_center);
				}
				visitedNodes.clear();
				BFS(v);
			}
		}
		
		// write to file 
	    pw.print(visitedNodes);
	    pw.println("-"+v_center);
	    pw.close();
		
		
	}
}
