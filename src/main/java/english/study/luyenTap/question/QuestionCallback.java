/*
 * Callback through which a question view reports its score and whether the answer is correct to
 * the screen hosting it.
 */
package english.study.luyenTap.question;

import english.study.luyenTap.utils.VKetQua;

public interface QuestionCallback {
    void onResult(VKetQua.Score newResult);

    void onCorrectnessChanged(boolean correct);
}
