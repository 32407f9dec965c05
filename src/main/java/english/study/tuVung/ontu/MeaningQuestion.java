/*
 * Choice question whose options QuestionFactory fills, asked word included, then shuffles.
 */
package english.study.tuVung.ontu;

import english.study.model.VocabularyObj;

import java.util.ArrayList;

public class MeaningQuestion extends Question {
    public ArrayList<VocabularyObj> choices;
}
