package english.study.model;

/**
 * A tile of the home category grid: title and description are string resources, type is the
 * lesson type it opens.
 */
public class CategoryObj extends ModelBase {
    public int title;
    public int description;
    public int type;

    public CategoryObj(int title, int description, int type) {
        this.title = title;
        this.description = description;
        this.type = type;
    }
}
