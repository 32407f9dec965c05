/*
 * Groups media helpers. Resource names are mapped to a local file URL or a server URL and
 * downloaded into the audio folder. A thumbnail address is built from a YouTube link, and views
 * are slid in and out. Each server address passes through server(), so one system property can
 * redirect all resource traffic. slideIn and slideOut share the app Handler, using the view as the
 * token.
 */
package english.study.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import english.ngu.phap.practivce.R;

import generalUtils.AudioStorage;
import generalUtils.core.Downloader;
import generalUtils.core.FileStorage;
import generalUtils.ui.MyApplication;

import java.net.URLDecoder;
import java.util.LinkedHashMap;

public class MediaUtils {

    /**
     * The resource server's address: the system property "resource.server" (a base such as
     * http://127.0.0.1:8000) takes the place of the given address's scheme and host; unset, the
     * address stays as the code names it.
     */
    public static String server(String address) {
        String base = System.getProperty("resource.server");
        return base == null ? address : base + address.substring(address.indexOf('/', "http://".length()));
    }

    public static String getResourceUrl(String name) {
        // Returns null for a null or empty name.
        if (TextUtils.isEmpty(name)) return null;
        String localAudioPath = AudioStorage.getAudioFolderPath() + name;
        String url = null;
        // A local copy wins. downloadResource saves to this same path, so a downloaded name is
        // served from the file afterwards.
        if (FileStorage.fileExists(localAudioPath))
            url = "file://" + localAudioPath;
        else
            url = server("http://203.0.113.10/data/resource/") + name;
        return url;
    }

    public static void downloadResource(String name) throws Exception {
        if (TextUtils.isEmpty(name)) return;
        Downloader.downloadFromUrl(server("http://203.0.113.10/data/resource/") + name, AudioStorage.getAudioFolderPath() + name);
    }

    public static String getYoutubeThumbnail(String urlYoutube) {
        String DEFAULT = "http://img.youtube.com/vi/noimagefound/default.jpg";
        // Returns the placeholder thumbnail for null, blank, non-http or non-YouTube input.
        if (urlYoutube == null || urlYoutube.trim().length() <= 0 || !urlYoutube.startsWith("http")) return DEFAULT;
        if (!urlYoutube.contains("youtube")) return DEFAULT;
        LinkedHashMap<String, String> query_pairs = new LinkedHashMap<String, String>();
        try {
            // The whole URL is decoded first, so encoded '?' and '&' act as separators below.
            String url = URLDecoder.decode(urlYoutube, "UTF-8");
            if (url.indexOf('?') > 0)
            {
                // The text after the last '?' is taken as the query.
                String query = url.split("\\?")[url.split("\\?").length - 1];
                if (query.indexOf('&') > 0) {
                    // For example, "v=abc&t=5" gives {v=abc, t=5}, and the thumbnail path uses
                    // abc.
                    String[] pairs = query.split("&");
                    for (String pair : pairs) {
                        // A pair without '=' throws an index exception, which the catch below
                        // turns into the placeholder.
                        query_pairs.put(URLDecoder.decode(pair.split("=")[0], "UTF-8"), URLDecoder.decode(pair.split("=")[1], "UTF-8"));
                    }
                } else {
                    String pair = query;
                    query_pairs.put(URLDecoder.decode(pair.split("=")[0], "UTF-8"), URLDecoder.decode(pair.split("=")[1], "UTF-8"));
                }
            }
            int query_param_size = query_pairs.size();
            if (query_param_size != 0 && query_pairs.containsKey("v"))
                return "http://img.youtube.com/vi/" + query_pairs.get("v") + "/default.jpg";

            // No "v" parameter: take the id that follows "/v/" in the path
            if (query_param_size > 0)
                url = url.substring(0, url.indexOf("?", 0));
            if (!url.contains("/v/"))
                return DEFAULT;
            // For example, a path ending ".../v/abc" gives the id abc. After the query is cut off,
            // end is -1 and the id runs to the end.
            int start = url.indexOf("/v/", 0) + "/v/".length();
            int end = url.indexOf("?", 0);
            String image_id = url.substring(start, end == -1 ? url.length() : end);
            return "http://img.youtube.com/vi/" + image_id + "/default.jpg";

        } catch (Exception e) {
            if (e != null)
                e.printStackTrace();
        }
        // Reached after any exception during parsing.
        return DEFAULT;
    }

    /**
     * Cancels any running animation and a pending slide-out hide, starts slide_in_bottom and
     * makes the view visible.
     */
    public static void slideIn(final View view) {
        view.clearAnimation();
        // Removes a hide still queued by an earlier slideOut, so a quick reopen is not hidden when
        // that timer fires.
        MyApplication.getHandler().removeCallbacksAndMessages(view);
        view.startAnimation(AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_in_bottom));
        view.setVisibility(View.VISIBLE);
    }

    public static void slideOut(final View view) {
        view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_out_bottom);
        view.startAnimation(anim);
        // The hide runs once the slide_out_bottom animation's duration has passed and is tagged
        // with view as its token, which is what slideIn cancels.
        MyApplication.getHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, view, SystemClock.uptimeMillis() + anim.getDuration());
    }
}
