/*
 * Declares one callback method, perform, which takes no arguments and returns nothing, for
 * implementers to supply.
 */
package generalUtils.ui.clicktags;

public interface ClickAction
{
    public void perform();
}
