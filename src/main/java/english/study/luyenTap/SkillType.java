/*
 * Holds one static, mutable skill name, initially "reading".
 */
package english.study.luyenTap;

public class SkillType {
    public static String skill = "reading";
}
