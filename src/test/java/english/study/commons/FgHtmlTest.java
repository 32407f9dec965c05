package english.study.commons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import english.ngu.phap.practivce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FgHtmlTest {

    @Test
    public void showsTheHtmlWithItsResourcesOnTheResourceServer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FgHtml page = FgHtml.newInstance("<p>Hi</p><img src=\"[resource_server]a.png\">");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = (WebView) page.getView().findViewById(R.id.webContent);
        assertEquals("<p>Hi</p><img src=\"" + System.getProperty("resource.server") + "/data/resource/a.png\">",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
