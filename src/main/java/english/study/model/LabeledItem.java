/*
 * A text label with a flag, which reports itself as fixed to list code that checks ModelBase.
 */
package english.study.model;

public class LabeledItem extends ModelBase {
    public String label;
    public boolean flagged = false;
    public LabeledItem(String label) {
        this.label = label;
    }

    public LabeledItem(String label, boolean flagged) {
        this.label = label;
        this.flagged = flagged;
    }

    @Override
    public boolean isFixed() {
        return true;
    }
}
