/*
 * Builds the folder path where audio files are kept and creates that folder on demand.
 * getAudioFolderPath picks external storage or the app cache by the AppSettings menu flag, and
 * createAudioFolder uses that same path, so the two always agree.
 */
package generalUtils;

import android.os.Environment;

import generalUtils.settings.AppSettings;
import generalUtils.core.Logger;
import generalUtils.ui.MyApplication;

import java.io.File;

public class AudioStorage {

    /**
     * If has menu then use sdcard, otherwise use default
     */
    public static void createAudioFolder() {
        String folderPath = getAudioFolderPath();
        File dir = new File(folderPath);
        // mkdirs also creates missing parent folders; its true or false result only goes to the
        // debug log, so a failed create is not reported to callers.
        if (!dir.exists()) {
            Logger.debug("Create folder: " + dir.mkdirs() + " - " + folderPath);
        }
    }

    public static String getAudioFolderPath() {
        String folderPath;
        // Both branches end in the same subfolder with a trailing slash, so callers can append a
        // file name directly.
        if (AppSettings.isHasMenu()) {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tieng_anh/.audio/";
        } else {
            folderPath = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/tieng_anh/.audio/";
        }
        return folderPath;
    }

    public static String getFilesFolderPath() {
        return MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/";
    }

}
