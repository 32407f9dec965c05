/*
 * A line of text with a selected flag, reported as fixed and not a header to list code.
 */
package english.study.model;

public class TextItem extends ModelBase {
    public String text;
    public boolean selected = false;

    public TextItem(String text) {
        this.text = text;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isFixed() {
        return true;
    }
}
