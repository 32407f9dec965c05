/*
 * Fragment shown inside ActivityDialogContainer to present a speaking result. show puts the
 * percentage, the user's text and the correct text in a Bundle under "DATA", "USER_SPEAK" and
 * "TITLE", and opens the container with the ket_qua string as its title. onCreateView reads those
 * keys back and fills the views, and OK closes the host activity.
 */
package english.study.ui.luyentap.luyenNoi;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;

import generalUtils.ui.dialogs.ActivityDialogContainer;

public class FgDialogResultLuyenNoi extends Fragment {
    @InjectView(R.id.tvCorrectStatus)
    TextView tvCorrectStatus;
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;
    @InjectView(R.id.tvUserSpeak)
    TextView tvUserSpeak;
    @InjectView(R.id.tvCorrectText)
    TextView tvCorrectText;

    public static void show(Activity activity, int correctStatus, String userSay, String correctText) {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA", correctStatus);
        bundle.putString("TITLE", correctText);
        bundle.putString("USER_SPEAK", userSay);
        ActivityDialogContainer.start(activity, activity.getString(R.string.ket_qua), bundle, FgDialogResultLuyenNoi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_result_luyen_noi, container,
                false);
        Bundle args = this.getArguments();
        int correctStatus = args.getInt("DATA");
        String userSay = args.getString("USER_SPEAK");
        String correctText = args.getString("TITLE");
        // Binds against the inflated v, which is not yet attached to the fragment, and must run
        // before the views are set.
        ButterKnife.inject(this, v);
        // Converts the percentage to stars with float division; for example, 80 with 5 stars gives
        // 0.8 * 5 = 4.0.
        ratingBar.setRating(correctStatus / 100.f * ratingBar.getNumStars());
        tvCorrectStatus.setText("Correct " + correctStatus + "%");
        tvCorrectText.setText(correctText);
        tvUserSpeak.setText(userSay);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment does not keep
        // references to destroyed views.
        ButterKnife.reset(this);
    }
    @OnClick(R.id.btnOk)
    public void onClick() {
        // Closes the whole host container activity, not just this fragment.
        getActivity().finish();
    }
}
