/*
 * Opens a screen with a toolbar and a web view that shows the string startPreview passes under
 * DATA.
 */
package english.study.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import english.ngu.phap.practivce.R;

import generalUtils.ui.GeneralActvivityBackWithToolbar;

/**
 * Shows a hidden part's content full screen: a page address is loaded, HTML is shown as it is.
 */
public class ActivityPreviewHtml extends GeneralActvivityBackWithToolbar {

    public static void startPreview(Activity activity, String urlPath) {
        activity.startActivity(new Intent(activity, ActivityPreviewHtml.class).putExtra("DATA", urlPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("DATA");
        WebView webView = (WebView) findViewById(R.id.webContent);
        // A string starting with "http" is loaded as a page. Anything else is treated as HTML,
        // with its [resource_server] markers filled in by FgHtml.resolveResources. DATA must be
        // set, as startPreview does, because content is dereferenced here.
        if (content.startsWith("http")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, FgHtml.resolveResources(content), "text/html", "utf-8", null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_html;
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }
}
