/*
 * Fixed resource paths, each starting with a slash, pointing to stopword lists and Android API
 * data files.
 */
package utility;

public class Resources {
    public static String englishStopwordPath = "/stopword/stop-words-english.txt";
    public static String javaStopwordPath = "/stopword/stop-words-java.txt";
    public static String androidAPIPath = "/androidAPI/android-API.csv";
    public static String androidConstantsPath = "/androidAPI/android_constants.txt";
}
