/**
 * Mean of the scores, computed in double; an empty list gives 0, and [3, 4] gives 3.5.
 */
public static double average(List<Integer> scores) {
    if (scores.isEmpty()) {
        return 0;
    }
    int total = 0;
    for (int currentScore : scores) {
        total += currentScore;
    }
    return (double) total / scores.size();
}
