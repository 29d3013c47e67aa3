package utility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetIndexOfCorpus {
    public int numOfThreads;
    public int corpusSize;
    public List<Integer> indexes;

    public GetIndexOfCorpus(int numOfThreads, int corpusSize) {
        // Capped at corpusSize - 1 because only that many rows have pairs to compare, and kept at
        // least 1 so that the chunk loop never divides by zero.
        this.numOfThreads = Math.max(1, Math.min(numOfThreads, corpusSize - 1));
        this.corpusSize = corpusSize;
        this.indexes = getIndexOfCorpus();
    }

    // Splits the pairwise comparisons of the corpus into roughly equal chunks
    // and returns the starting row index of each chunk.
    private List<Integer> getIndexOfCorpus() {
        long sum = 0;
        long tmpsize = corpusSize;
        // The number of pairs is the chunk budget, e.g. 5 methods give 10 with 2 threads giving
        // step 5, starting at 0 and 5.
        sum = tmpsize * (tmpsize - 1) / 2;

        List<Long> indexes = new ArrayList<>();
        List<Integer> realIndexes = new ArrayList<>();

        for (long i = 0; i < sum; i += sum / numOfThreads)
            indexes.add(i);

        sum = 0;
        int j = 0;
        // Row i-1 holds corpusSize - i comparisons; a row is recorded when the running total first
        // passes the next chunk start, so each row appears at most once.
        for (int i = 1; i < corpusSize; i++) {
            sum += corpusSize - i;
            // Stops once every chunk start has a row.
            if(j >= indexes.size())
                break;
            if (indexes.get(j) < sum) {
                realIndexes.add(i - 1);
                j++;
            }
        }
        return realIndexes;
    }

    public static int getSizeOfCorpus(String logPath) throws IOException {
        // Counts lines of the mapping file written by LoadMethods, one line per method.
        BufferedReader reader = new BufferedReader(new FileReader(logPath + "methods-mapping.txt"));
        int lines = 0;
        while (reader.readLine() != null) {
            lines++;
        }
        reader.close();
        return lines;
    }
}
