/*
 * Runs Cluster.getClusterFromMethods on copies of the example methods in a temporary folder and
 * reads back what it writes. Three files are read: log/methods-mapping.txt maps ids to file names,
 * cluster/clusters-<threshold>.txt holds the clusters, and the log/similarities* files hold
 * "i,j,score" rows. The tests check that near-copies share a cluster at 0.9 and that each pair is
 * scored once. A last test re-clusters an earlier run's log at a lower threshold.
 */
package main;

import static org.junit.Assert.assertEquals;

import cl.Clustering;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utility.GetIndexOfCorpus;

public class ClusterTest {

	// the README's example methods: two near-copy pairs, then one method of its own
	private static final String[] EXAMPLES = {"MainActivity.onCreate.java", "SettingsActivity.onCreate.java",
			"Scores.average.java", "Grades.average.java", "Scores.highest.java"};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs the pipeline on the first count examples and returns its output path. */
	private String run(int count) throws IOException {
		File folder = tmp.newFolder();
		File methods = new File(folder, "methods");
		methods.mkdir();
		for (int k = 0; k < count; k++) {
			Files.copy(Paths.get("resources/methods", EXAMPLES[k]), new File(methods, EXAMPLES[k]).toPath());
		}
		// An empty .DS_Store sits beside the methods; the pair count and the cluster sets asserted
		// below show it is not taken as a method.
		new File(methods, ".DS_Store").createNewFile();
		// The trailing slash lets later code append "log/" and "cluster/" directly.
		String out = folder + "/out/";
		Cluster.getClusterFromMethods(methods.getPath(), out, 10, 0.9);
		return out;
	}

	/** The clusters written for the threshold, each as the file names of its methods. */
	private static Set<Set<String>> clusters(String out, double threshold) throws IOException {
		Map<String, String> names = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get(out, "log", "methods-mapping.txt"))) {
			// Each mapping line is "id  filename", split on two spaces.
			names.put(line.split("  ")[0], line.split("  ")[1]);
		}
		Set<Set<String>> clusters = new HashSet<>();
		// The threshold is formatted with two decimals, so 0.9 reads clusters-0.90.txt.
		for (String line : Files.readAllLines(Paths.get(out, "cluster", "clusters-" + String.format("%.2f", threshold) + ".txt"))) {
			Set<String> cluster = new HashSet<>();
			// A line such as "[0, 1]-0" gives the ids between '[' and the first ']', separated by
			// ", ".
			for (String id : line.substring(1, line.indexOf(']')).split(", ")) {
				cluster.add(names.get(id));
			}
			clusters.add(cluster);
		}
		return clusters;
	}

	private static List<String[]> similarities(String out) throws IOException {
		List<String[]> pairs = new ArrayList<>();
		// Every file whose name starts with similarities is read, since the rows are spread over
		// several files.
		for (File file : new File(out, "log").listFiles((dir, name) -> name.startsWith("similarities"))) {
			for (String line : Files.readAllLines(file.toPath())) {
				pairs.add(line.split(","));
			}
		}
		return pairs;
	}

	@Test
	public void clustersNearCopiesTogether() throws IOException {
		assertEquals(Set.of(Set.of(EXAMPLES[0], EXAMPLES[1]), Set.of(EXAMPLES[2], EXAMPLES[3]), Set.of(EXAMPLES[4])),
				clusters(run(5), 0.9));
	}

	@Test
	public void smallFoldersCompareEveryPairOnce() throws IOException {
		String out = run(4);
		// Four methods give 4·3/2 = 6 pairs, each written once.
		assertEquals(6, similarities(out).size());
		// four methods have three rows with pairs, one range for each of three threads
		assertEquals(3, new File(out, "log").list((dir, name) -> name.startsWith("similarities")).length);
		assertEquals(Set.of(Set.of(EXAMPLES[0], EXAMPLES[1]), Set.of(EXAMPLES[2], EXAMPLES[3])), clusters(out, 0.9));
		// A lone method still forms one cluster, written as "[0]-0".
		assertEquals(List.of("[0]-0"), Files.readAllLines(Paths.get(run(1), "cluster", "clusters-0.90.txt")));
	}

	@Test
	public void clustersAnEarlierRunAgainAtALowerThreshold() throws IOException {
		String out = run(5);
		// the highest score below 0.9 becomes the threshold, so its pair must become an edge
		double threshold = 0;
		for (String[] pair : similarities(out)) {
			double score = Double.parseDouble(pair[2]);
			// Scores of 0.9 or more are skipped, so the chosen threshold is the best pair that was
			// not an edge before.
			if (score < 0.9 && score > threshold) {
				threshold = score;
			}
		}
		// The corpus size is read back from the earlier run's log, so nothing is recomputed.
		int n = GetIndexOfCorpus.getSizeOfCorpus(out + "log/");
		Clustering.clustering(out + "cluster/", out + "log/", new GetIndexOfCorpus(10, n), threshold);
		// At the lower threshold Scores.highest joins the two average methods, while the activity
		// pair stays as it was.
		assertEquals(Set.of(Set.of(EXAMPLES[0], EXAMPLES[1]), Set.of(EXAMPLES[2], EXAMPLES[3], EXAMPLES[4])),
				clusters(out, threshold));
	}
}
