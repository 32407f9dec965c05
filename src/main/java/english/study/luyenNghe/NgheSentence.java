package english.study.luyenNghe;

import english.study.model.ModelBase;

import generalUtils.core.StringUtils;

/**
 * One dictation line: the text before the hidden word, the word, the text after it and what the
 * user typed; a title line only shows before.
 */
public class NgheSentence extends ModelBase {
    public String before;
    public String answer;
    public String after;
    public String userAnswer;
    public boolean title;

    /**
     * Case, accents, surrounding space and the punctuation that sticks to a word do not count.
     */
    public boolean isCorrect() {
        if (answer == null || userAnswer == null) {
            return false;
        }
        return normalize(userAnswer).equalsIgnoreCase(normalize(answer));
    }

    private static String normalize(String text) {
        return StringUtils.removeAccents(text).replaceAll("[.,!?\"]", "").trim();
    }
}
