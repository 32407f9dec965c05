/*
 * Keeps scores, score totals and pass flags in SharedPrefs under keys built from a fixed word plus
 * caller-given identifiers. There are two key schemes: a prefix string joined directly to an int
 * id, and a BaiHocFull's type and id joined with underscores. trySaveScore and saveScoreIfHigher
 * only ever raise a stored score, while setLessonScore overwrites it.
 */
package english.study.luyenTap.utils;

import english.study.category.tienganhcoban.objs.BaiHocFull;

import generalUtils.core.SharedPrefs;

public class ScoreStore {
    public static int getTotalScore(String prefix, int id) {
        // The prefix and id are joined with no separator. For example, prefix "A" with id 12 and
        // prefix "A1" with id 2 both give the key "SCORE_TOTALA12".
        return SharedPrefs.getInt("SCORE_TOTAL" + prefix + id);
    }

    public static void setTotalScore(String prefix, int id, int score) {
        SharedPrefs.putInt("SCORE_TOTAL" + prefix + id, score);
    }

    public static int getScore(String prefix, int id) {
        return SharedPrefs.getInt("SCORE" + prefix + id);
    }

    public static boolean trySaveScore(String prefix, int id, int score) {
        // The test is strictly greater, so an equal score is neither written nor reported. For
        // example, with 8 stored, a score of 8 returns false, and a score of 9 writes 9 and
        // returns true.
        if (score > getScore(prefix, id)) {
            SharedPrefs.putInt("SCORE" + prefix + id, score);
            return true;
        }

        return false;
    }

    /**
     * Here lessonId follows "SCORE" directly, so this reads the same key as getScore does for a
     * matching prefix and id string.
     */
    public static int getSavedScore(String lessonId) {
        return SharedPrefs.getInt("SCORE" + lessonId);
    }

    /**
     * Same higher-only rule as trySaveScore, but it returns nothing.
     */
    public static void saveScoreIfHigher(String lessonId, int score) {
        if(score > getSavedScore(lessonId)) {
            SharedPrefs.putInt("SCORE" + lessonId, score);
        }
    }

    public static boolean isPassed(String lessonId) {
        // A lesson that was never marked reads as false through the explicit default. Nothing in
        // this class clears the flag once markPassed has set it.
        return SharedPrefs.getBoolean("PASS" + lessonId, false);
    }

    public static void markPassed(String lessonId) {
        SharedPrefs.putBoolean("PASS" + lessonId, true);
    }

    public static int getLessonTotalScore(BaiHocFull baiHoc) {
        // For example, type 2 with id "17" reads the key "SCORE_TOTAL2_17". The %d format needs
        // type to be an integer type, or String.format throws IllegalFormatConversionException.
        // The id is formatted with %s.
        return SharedPrefs.getInt(String.format("SCORE_TOTAL%d_%s", baiHoc.type, baiHoc.id));
    }

    public static int getLessonScore(BaiHocFull baiHoc) {
        return SharedPrefs.getInt(String.format("SCORE_%d_%s", baiHoc.type, baiHoc.id));
    }

    /**
     * Unlike the try-save methods, this writes both values with no comparison, so a lower score
     * replaces a higher one.
     */
    public static void setLessonScore(BaiHocFull baiHoc, int score, int total) {
        SharedPrefs.putInt(String.format("SCORE_%d_%s", baiHoc.type, baiHoc.id), score);
        SharedPrefs.putInt(String.format("SCORE_TOTAL%d_%s", baiHoc.type, baiHoc.id), total);
    }
}
