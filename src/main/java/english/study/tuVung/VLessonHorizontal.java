/*
 * A horizontal lesson view that inflates v_lesson_horizontal into itself from both constructors,
 * so code and XML layouts produce the same content.
 */
package english.study.tuVung;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import english.ngu.phap.practivce.R;

public class VLessonHorizontal extends LinearLayout {
    public VLessonHorizontal(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_lesson_horizontal, this);
    }

    public VLessonHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


}
