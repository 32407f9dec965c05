/*
 * Turns a Sentence into a fill-in-the-blank question by removing one randomly chosen word, then
 * grades and renders the learner's answer. fromSentence builds the question, checkAnswer stores
 * the answer and sets answered and correct, and getDisplayHtml uses those flags to fill the "..."
 * placeholder with coloured HTML. When parsed with Gson, the JSON keys "Q" and "DapAn" map to the
 * text and the answer.
 */
package english.study.ui.luyentap;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

import english.study.model.Sentence;

import generalUtils.core.StringUtils;

import java.util.Random;

public class FillBlankQuestion {
    @SerializedName("Q")
    public String textWithBlank;
    @SerializedName("DapAn")
    public String answer;
    public String translation;
    public String audio;
    public String userAnswer;
    public boolean correct;
    public boolean answered = false;

    public boolean isAnswered() {
        return answered;
    }

    /**
     * Unanswered questions show the placeholder as it is. A correct answer is shown in blue; a
     * wrong one shows the user's text underlined in red, then the expected answer in orange in
     * parentheses. String.replace affects every "..." in the text.
     */
    public String getDisplayHtml() {
        String fullText;
        if (!isAnswered()) {
            fullText = textWithBlank;
        } else{
            if (correct) {
                String answerHtml = " <font color=\"#0000FF\">" + answer + "</font> ";
                fullText = textWithBlank.replace("...", answerHtml);
            } else {
                String answerHtml = " <font color=\"#FF0000\">" + "<u>" + userAnswer + "</u>" + "</font>" + "<font color=\"#FF8000\"> (" + answer + ")</font> ";
                fullText = textWithBlank.replace("...", answerHtml);
            }
        }
        return  fullText;
    }

    public void checkAnswer(String answer) {
        this.userAnswer = answer;
        answered = true;
        // Accents, periods and commas are removed and removeAccents lowercases, so "Hello," matches
        // "hello".
        correct = (StringUtils.removeAccents(answer).replace(".", "").replace(",", "").equals(
                StringUtils.removeAccents(this.answer).replace(".", "").replace(",", "")));
    }

    public static FillBlankQuestion fromSentence(Sentence sentence) {
        FillBlankQuestion question = null;
        // Html.fromHtml strips markup, so tags never end up in the words or the answer.
        String  phraseStr = Html.fromHtml(sentence.sentence).toString();
        if(phraseStr!=null && phraseStr.length()>4){
            String[] words  = phraseStr.split(" ");
            if(words.length>=3){
                StringBuffer before = new StringBuffer();
                StringBuffer after = new StringBuffer();
                // Any position can be chosen, including the first or last word, and punctuation
                // stays attached, so the answer may be "tea.". checkAnswer ignores periods and
                // commas for this reason.
                int  randomIndex =   new Random().nextInt(words.length);
                String answer = words[randomIndex];
                for (int i=0; i<words.length; i++){
                    if (i<randomIndex) {
                        before.append(words[i]);
                        before.append(" ");
                    } else if(i>randomIndex) {
                        after.append(words[i]);
                        after.append(" ");
                    }
                }
                question = new FillBlankQuestion();
                // Trimming before stops a double space; with the first word blanked, " ... like
                // tea " trims to "... like tea".
                question.textWithBlank = (before.toString().trim() + " ... "+ after.toString()).trim();
                question.audio = sentence.audio;
                question.answer = answer;
                question.translation = sentence.translation;
            }
        }
        return question;

    }
}
