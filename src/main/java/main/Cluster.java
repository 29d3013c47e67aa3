package main;

import bean.Method;

import cl.Clustering;

import ir.Preprocessing_fc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import sim.ComputeSimilarity;
import sim.Corpus;

import utility.ClusterOutput;
import utility.GetIndexOfCorpus;
import utility.LoadMethods;
import utility.Resources;

public class Cluster {

	static String methodsPath = "./resources/methods/";
	static int numOfThreads = 10;
	static double clusterThreshold = 0.9;
	static String outputPath = "./cluster_out/";
	
	public static void main(String[] args) throws IOException {
		
		/* access to compute similarity of method entities, then do clustering based on these similarities
		 * methodsPath : a folder containing the method entitie files
		 * outputPath : the path to store all the computed similarities and clusters
		 * numOfThreads: for multiple threading to speed up the computations
		 * clusterThreshold: computed similarities larger than this threshold will be used to build edges between nodes.
		 */
		getClusterFromMethods(methodsPath,outputPath,numOfThreads,clusterThreshold);
	}
	
	
	/**
	 * The pipeline runs in a fixed order: load and preprocess the methods, build the corpus, split
	 * it into ranges, compute pairwise similarities into logPath, then cluster. The clustering
	 * step reads the similarity files written by the step before it, so both must use the same
	 * logPath and the same idx.
	 */
	public static void getClusterFromMethods(String methodsPath, String outputPath, int numOfThreads, double clusterThreshold) throws IOException {
		//setup the clusterOutput object to keep the path to write cluster results
		ClusterOutput clusterOut = new ClusterOutput(outputPath);
		
		/* 
			perform tokenization and processing on the load method snippets 
			(this has to be consistent with the preprocessing when computing similarities)
		*/
		Preprocessing_fc preprocessing = new Preprocessing_fc(false, false, false, Resources.englishStopwordPath,Resources.javaStopwordPath, Resources.androidAPIPath, Resources.androidConstantsPath);
		
		// load a list of methods from the method entity folder
		ArrayList<Method> methods = LoadMethods.loadMethods(new File(methodsPath),clusterOut.logPath, preprocessing);
		// represent the methods in one corpus
		Corpus corpus = new Corpus(preprocessing,methods);
		
		// The split is based on the number of token documents, so vertex ids run from 0 to
		// corpusSize-1.
		GetIndexOfCorpus idx = new GetIndexOfCorpus(numOfThreads, corpus.corpusIRTokens.size());
		
		//compute similarities as edges between the methods in the corpus
		ComputeSimilarity.computeSimilarity(preprocessing,corpus,clusterOut.logPath,idx);
		
		//find the clusters of connected methods
		Clustering.clustering(clusterOut.clustersPath,clusterOut.logPath, idx, clusterThreshold);
	}
}
