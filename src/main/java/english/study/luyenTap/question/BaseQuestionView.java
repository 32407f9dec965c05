/*
 * Abstract RelativeLayout base for the question views: each of the three constructors calls the
 * matching super constructor and then initView, passing null attrs when only a Context is given.
 */
package english.study.luyenTap.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseQuestionView extends RelativeLayout {
    public QuestionCallback resultListener;

    public BaseQuestionView(Context context) {
        super(context);
        initView(context, null);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs inside the superclass constructor, before any subclass field initializers, so an
     * implementation must not read fields that have initializers.
     */
    protected abstract void initView(Context context, AttributeSet attrs);
}
