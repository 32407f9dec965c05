/*
 * Holds one shared string key; it is public, static and not final.
 */
package generalUtils;

public class Constants {
    public static String hasMenuKey = "IS_HAS_MENU";

}
