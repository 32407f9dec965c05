/*
 * Binds the fields of a VQuestionListentAndType to the seven required views of its layout, and
 * clears them again. inject finds each view by id in source and casts it to its field's type. The
 * play-audio button also gets a click listener, and reset sets all seven fields to null.
 */
package english.study.luyenTap.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.utils.VKetQua;

public class VQuestionListentAndType$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VQuestionListentAndType target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvHuongDan, "field 'tvHuongDan'");
        target.tvHuongDan = (TextView) view;
        view = finder.findRequiredView(source, R.id.imvQuesIcon, "field 'imvQuesIcon'");
        target.imvQuesIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.imvCorrectStatus, "field 'imvCorrectStatus'");
        target.imvCorrectStatus = (ImageView) view;
        view = finder.findRequiredView(source, R.id.imvPlayAudioQues,
                "field 'imvPlayAudioQues' and method 'clickImvPlayAudioQues'");
        target.imvPlayAudioQues = (ImageView) view;
        // Taps on the audio button are forwarded to the target's clickImvPlayAudioQues; the same
        // path runs when setData calls performClick on the button.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.clickImvPlayAudioQues();
                    }
                });
        view = finder.findRequiredView(source, R.id.editAnswer, "field 'editAnswer'");
        target.editAnswer = (EditText) view;
        view = finder.findRequiredView(source, R.id.tvDapAn, "field 'tvDapAn'");
        target.tvDapAn = (TextView) view;
        view = finder.findRequiredView(source, R.id.vKetQua, "field 'vKetQua'");
        target.vKetQua = (VKetQua) view;
    }

    /**
     * Only the fields are cleared; the click listener stays attached to the button.
     */
    public static void reset(VQuestionListentAndType target) {
        target.tvHuongDan = null;
        target.imvQuesIcon = null;
        target.imvCorrectStatus = null;
        target.imvPlayAudioQues = null;
        target.editAnswer = null;
        target.tvDapAn = null;
        target.vKetQua = null;
    }
}
