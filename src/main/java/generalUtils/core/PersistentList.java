/*
 * Keeps a most-recent-first list of items in a JSON file. Each add or remove reads the list
 * through getItems, changes it and writes the whole list back with FileStorage.writeJson; matching
 * uses the items' own equals.
 */
package generalUtils.core;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public class PersistentList<T> {
    private Gson gson =  new Gson();
    private String filePath;
    /**
     * Zero or less means no size limit, because add trims only when this value is positive.
     */
    private int maxSize;
    private ArrayList<T> items;
    private Type itemType;

    public PersistentList(String filePath, Type type) {
        this.filePath = filePath;
        this.itemType = type;
    }

    public boolean contains(T item) {
        return findEqual(item, getItems()) != null;
    }

    /**
     * While items is null this rereads the file on each call; a missing or empty file gives an
     * empty list.
     */
    public ArrayList<T> getItems() {
        ArrayList<T> result;
        if (items != null) {
            result = items;
        } else {
            String json = FileStorage.readText(filePath);
            if (json == null || json.trim().isEmpty()) {
                result = new ArrayList<>();
            } else {
                result = gson.fromJson(json, itemType);
            }
        }
        return result;
    }

    /**
     * Example with maxSize 2 and a stored [B, A]: adding A removes the old A, gives [A, B] and
     * writes it; adding C then gives [C, A, B], which is trimmed to [C, A].
     */
    public void add(T item) {
        ArrayList<T> items = getItems();
        T equalValue = findEqual(item, items);
        if (equalValue != null) {
            items.remove(equalValue);
        }
        items.add(0, item);
        if (maxSize > 0 && items.size() > maxSize) {
            items = new ArrayList<>(items.subList(0, maxSize));
        }
        FileStorage.writeJson(items, filePath);
    }

    public void remove(T item) {
        ArrayList<T> items = getItems();
        T equalValue = findEqual(item, items);
        if (equalValue != null) {
            // The file is rewritten only when a matching item was found.
            items.remove(equalValue);
            FileStorage.writeJson(items, filePath);
        }

    }

    /**
     * Returns the first stored element equal to item, or null; item must not be null, since equals
     * is called on it.
     */
    private T findEqual(T item, ArrayList<T> items) {
        T equalValue = null;
        for (T existItem : items) {
            if (item.equals(existItem)) {
                equalValue = existItem;
                break;
            }
        }
        return equalValue;
    }
}
