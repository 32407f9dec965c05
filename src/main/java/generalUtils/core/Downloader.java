/*
 * Downloads a URL into a local file and reports connectivity. downloadFromUrl splits a full local
 * path into folder and name and hands them to downloadFile, which skips the network when the file
 * already exists and deletes a partial file on failure before rethrowing.
 */
package generalUtils.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import generalUtils.ui.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection that is still being set up also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static String downloadFile(String url, String folderPath, String fileName) throws Exception{
        File dir = new File(folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File downloadFile = new File(dir, fileName);
        try {
            // An existing file counts as already downloaded and its path comes back without a
            // network call, so an old file stays until something deletes it.
            if (!downloadFile.exists()) {
                Logger.debug("Start download: " + url);
                URLConnection urlConnection = new URL(url).openConnection();
                // Connect waits up to 5 seconds and each read up to 10 seconds; a timeout lands in
                // the catch below.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                try (InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                     FileOutputStream os = new FileOutputStream(downloadFile)) {
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {
                        os.write(buffer, 0, byteCount);
                    }
                    os.flush();
                }
                Log.d("aa", "download complete: " + url);
            }
            return downloadFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e("aa", "download error: " + url);
            e.printStackTrace();
            // Deleting the partly written file stops the exists check above from treating it as
            // complete on the next call.
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            throw e;
        }
    }

    public static String downloadFromUrl(String soundUrl, String localFilePath) throws Exception {
        String filePath = null;
        if (!TextUtils.isEmpty(localFilePath)) {
            // Example: "/a/b/c.mp3" splits at the last slash into folder "/a/b" and name "c.mp3";
            // an empty path or one with no slash returns null without downloading.
            int endOfFolderPathIndex = TextUtils.lastIndexOf(localFilePath, '/');
            if (endOfFolderPathIndex != -1) {
                String fileName = localFilePath.substring(endOfFolderPathIndex + 1, localFilePath.length());
                filePath = downloadFile(soundUrl, localFilePath.substring(0, endOfFolderPathIndex), fileName);
            }
        }
        return filePath;
    }
}
