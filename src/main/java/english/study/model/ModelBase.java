/*
 * List items default to not being a header and not being fixed; subclasses override these.
 */
package english.study.model;

public abstract class ModelBase {
    public boolean isHeader() {
        return false;
    }
    public boolean isFixed() {
        return false;
    }
}
