/*
 * Turns each item of a PartDetail into an HTML page fragment. getItem parses the item's content
 * with Jsoup, puts a blue h3 heading in front of it and passes the body HTML to FgHtml. The
 * heading is numbered with StringUtils.toRoman(position + 1), so numbering starts from the first
 * page, and it carries the instruction with its tags stripped.
 */
package english.study.nguPhap;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;

import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.commons.FgHtml;

import generalUtils.core.StringUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

class PartDetailPagerAdapter extends FragmentPagerAdapter {

    private final PartDetail partDetail;

    public PartDetailPagerAdapter(FragmentManager fm, PartDetail partDetail) {
        super(fm);
        this.partDetail = partDetail;
    }

    @Override
    public int getCount() {
        // The page count follows the item list, which must match what ActivityBaiGiangWithPage
        // shows in its spinner.
        return partDetail.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        ItemOfPartDetail item = partDetail.items.get(position);

        Document doc = Jsoup.parse(item.content);
        // Heading with the item's number and title, placed before the item's content
        ArrayList list = new ArrayList<>();
        // Html.fromHtml removes the instruction's markup before it goes into the heading. The
        // parsed heading's body element is inserted as a whole, at child index 0 of the content
        // body.
        list.add(Jsoup.parse(String.format("<font color=\"#0000FF\"><h3>%s</h3></font>",
                String.format("%s. %s", StringUtils.toRoman(position + 1), Html.fromHtml(item.instruction)))).body());

        doc.body().insertChildren(0, list);

        // Only the body's inner HTML is passed on, so the head that Jsoup adds is dropped.
        return FgHtml.newInstance(doc.body().html());
    }
}
