/**
 * Largest score; an empty list returns Integer.MIN_VALUE, the starting value of best.
 */
public static int highest(List<Integer> scores) {
    int best = Integer.MIN_VALUE;
    for (int score : scores) {
        best = Math.max(best, score);
    }
    return best;
}
