package english.study.luyenNghe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NgheSentenceTest {

    private static boolean check(String answer, String userAnswer) {
        NgheSentence sentence = new NgheSentence();
        sentence.answer = answer;
        sentence.userAnswer = userAnswer;
        return sentence.isCorrect();
    }

    @Test
    public void caseAccentsSpaceAndPunctuationDoNotCount() {
        assertTrue(check("\"Hello,", " hello "));
        assertTrue(check("old.", "Old!"));
        assertTrue(check("Hà", "ha"));
        assertFalse(check("twelve", "twelfth"));
        assertFalse(check("twelve", null));
        assertFalse(check(null, "twelve"));
    }
}
