/*
 * Gives the files-folder paths that hold the watch-again and continue-watching lesson lists.
 */
package english.study.utils;

import generalUtils.AudioStorage;

public class LessonPaths {
    public static String getContinueWatchingPath() {
        return AudioStorage.getFilesFolderPath() + "bh_continous";
    }

    public static String getWatchAgainPath() {
        return AudioStorage.getFilesFolderPath() + "bh_again";
    }
}
