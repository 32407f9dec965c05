/*
 * Typed-answer question; answer holds the word the user must type.
 */
package english.study.tuVung.ontu;

public class WriteQuestion extends Question {
    public boolean hasText;
    public String answer;
}
