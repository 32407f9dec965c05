/*
 * Marker interface with no methods; ActivityLuyenNghe passes itself as one to
 * VQuestionDienTu.setData.
 */
package english.study.ui.luyentap;

public interface ExerciseListener {
}
