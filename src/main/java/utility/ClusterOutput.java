/*
 * Derives the idf, cluster and log folder paths from one output root, and creates only the root
 * directory.
 */
package utility;

import java.nio.file.Paths;

public class ClusterOutput {
    public String outPath;
    public String idfPath;
    public String clustersPath;
    public String logPath;


    public ClusterOutput(String outPath) {
        this.outPath = outPath;
        // No separator is added here, so outPath must end with one: "out/" gives "out/idf/".
        this.idfPath = outPath + "idf/";
        this.clustersPath = outPath + "cluster/";
        this.logPath = outPath + "log/";
        Paths.get(this.outPath).toFile().mkdirs();
    }
}
