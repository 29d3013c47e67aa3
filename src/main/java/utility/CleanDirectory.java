package utility;

import java.io.File;

public class CleanDirectory {
    /**
     * Deletes the folder and everything under it; callers re-create the folder they need.
     */
    public static void deleteFolder(File folder) {
        // listFiles returns null for a plain file or an unreadable folder, so the recursion stops
        // there.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        folder.delete();
    }
}
