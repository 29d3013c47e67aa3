/**
 * Mean of the scores: sums as int, divides as double; empty lists give 0.
 */
public static double average(List<Integer> scores) {
    if (scores.isEmpty()) {
        return 0;
    }
    int total = 0;
    for (int score : scores) {
        total += score;
    }
    return (double) total / scores.size();
}
