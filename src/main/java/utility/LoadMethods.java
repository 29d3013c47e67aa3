/*
 * Reads each file of a folder as one method's source, gives it a sequential id and two token
 * counts, and returns the methods in listing order. It also writes methods-mapping.txt into a
 * freshly emptied log folder, one line per method, which getSizeOfCorpus later counts to get the
 * corpus size.
 */
package utility;

import bean.Method;

import ir.Preprocessing_fc;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class LoadMethods {
    public static ArrayList<Method> loadMethods(File folderPath, String logPath, Preprocessing_fc preprocessing)
            throws IOException {
        ArrayList<Method> result = new ArrayList<>();
        File logFolder = new File(logPath);
        // The earlier log folder is removed as a whole, so the mapping never keeps lines from a
        // previous run.
        if (logFolder.exists()) {
            CleanDirectory.deleteFolder(logFolder);
        }
        File methodMapping = new File(logPath + "methods-mapping.txt");
        methodMapping.getParentFile().mkdirs();
        PrintWriter pw = new PrintWriter(methodMapping);
        // Only kept files advance the id, so each id equals the method's list position and its
        // mapping line.
        int methodId = 0;

        File[] methods = folderPath.listFiles();

        assert methods != null;
        for (File method : methods) {
            if (!method.getName().startsWith(".DS_")) {

                Method toAdd = new Method();
                String methodCode = readFile(method.getAbsolutePath());
                String cleaned = preprocessing.CleanText(methodCode);
                // This raw whitespace count is kept apart from the cleaned and split count stored
                // as NTokens.
                int nTokens = new StringTokenizer(methodCode).countTokens();
                // A short body only triggers a warning; the method is still added.
                if (methodCode.length() < 10)
                    System.err.println("Check Method " + method.getAbsolutePath() + ": the body is empty or very short");
                String methodName = method.getName();

                toAdd.setId(methodId);
                toAdd.setCode(methodCode);
                toAdd.setNTokens(preprocessing.SplitForAndroidSim(cleaned).length);
                toAdd.setNTokens_old(nTokens);

                result.add(toAdd);
                pw.println(methodId + "  " + methodName);

                methodId += 1;
            }
        }

        pw.close();
        return result;
    }

    private static String readFile(String path) throws IOException {
        byte[] encoded = Files.readAllBytes(Paths.get(path));
        return new String(encoded, StandardCharsets.UTF_8);
    }
}
