/*
 * A DialogFragment that shows a progress bar, a status text, a complete button and a banner ad
 * slot. Text passed in before the view exists is held in pendingText and applied in onCreateView.
 * The ad container is emptied when the view is destroyed.
 */
package generalUtils.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import english.ngu.phap.practivce.R;

import generalUtils.ads.banner.BannerAdsManager;

public class DialogLoading extends DialogFragment {

    private ProgressBar progressBar;
    private TextView progressText;
    private String pendingText;
    private View completeButton;
    private DialogInterface.OnCancelListener cancelListener;

    public ViewGroup adsContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns. getDialog is non-null only when the
        // fragment is shown as a dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        adsContainer = (ViewGroup) view.findViewById(R.id.adsLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressText = (TextView) view.findViewById(R.id.tvProgress);
        completeButton = view.findViewById(R.id.btnComplete);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Applies the text from a setMessage call made before the view existed.
        if (pendingText != null) {
            setMessage(pendingText);
        }
        BannerAdsManager.showBanner(getActivity(), adsContainer, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d("aa", "onDestroyView");
        try {
            // Any exception here, including a null adsContainer, is printed and destruction
            // continues.
            adsContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Before onCreateView, the text is stored and applied later, and only the latest such call is
     * kept.
     */
    public void setMessage(String message) {
        if (progressText != null) {
            progressText.setText(message);
        } else {
            pendingText = message;
        }
    }

    @Override
    public void dismiss() {
        // When a cancel listener is set, every dismiss through this method, including the complete
        // button, reports to it first with the current dialog.
        if (cancelListener != null) {
            cancelListener.onCancel(getDialog());
        }
        super.dismiss();
    }
}
