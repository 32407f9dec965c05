/*
 * Shows HTML in a web view. newInstance stores the markup in the fragment's arguments under DATA,
 * and onCreateView reads it back, fills in resource markers and loads it as UTF-8 text/html.
 * ActivityPreviewHtml also uses resolveResources.
 */
package english.study.commons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import english.ngu.phap.practivce.R;
import english.study.utils.MediaUtils;

/**
 * A page showing the HTML it is given under "DATA".
 */
public class FgHtml extends Fragment {

    public static FgHtml newInstance(String html) {
        Bundle args = new Bundle();
        args.putString("DATA", html);
        FgHtml fragment = new FgHtml();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pictures and sounds named [resource_server]... come from the resource server.
     */
    static String resolveResources(String html) {
        // String.replace swaps every occurrence of the marker, not just the first one.
        return html.replace("[resource_server]", MediaUtils.server("http://203.0.113.22/data/resource/"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_html, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webContent);
        // The arguments survive fragment re-creation, so the same HTML is shown again after a
        // configuration change.
        webView.loadDataWithBaseURL(null, resolveResources(getArguments().getString("DATA")), "text/html", "utf-8", null);
        return view;
    }
}
