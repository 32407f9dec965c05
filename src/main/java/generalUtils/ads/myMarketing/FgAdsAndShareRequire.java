/*
 * Fragment whose share button opens the Facebook share dialog with a link to the app's store page.
 * The Facebook login and share callbacks are registered on a single CallbackManager created in
 * onCreateView. onActivityResult passes results to that manager, and this is how the callbacks
 * receive them. A successful share finishes the host activity; a share error or a denied login
 * shows a dialog.
 */
package generalUtils.ads.myMarketing;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import english.ngu.phap.practivce.R;

import generalUtils.core.Logger;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

public class FgAdsAndShareRequire extends Fragment {
    /**
     * Created in onCreateView. onActivityResult dereferences it, so it relies on the view having
     * been created first.
     */
    private CallbackManager callbackManager;
    @InjectView(R.id.btnShare)
    ImageButton btnShare;
    private ShareDialog shareDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_ads_share_require, container, false);
        // Registration happens before injection, so shareDialog exists before any click can reach
        // btnShareClick.
        registerFacebookCallbacks();
        ButterKnife.inject(this, root);
        return root;
    }

    private void registerFacebookCallbacks() {
        this.callbackManager = CallbackManager.Factory.create();
        // These callbacks fire only for a login made through LoginManager; nothing in this
        // fragment starts one.
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult loginResult) {
                handleLoginSuccess(loginResult);
            }

            private void handleLoginSuccess(LoginResult loginResult) {
                Logger.debug("LoginManager login success");
            }

            public void onCancel() {
                showPermissionDenied();
            }

            // Only authorization failures show the permission dialog; other errors are just
            // printed. A null exception skips both steps.
            public void onError(FacebookException exception) {
                if (exception != null) {
                    exception.printStackTrace();
                }
                if (exception instanceof FacebookAuthorizationException) {
                    showPermissionDenied();
                }
            }

            private void showPermissionDenied() {
                new AlertDialog.Builder(FgAdsAndShareRequire.this.getActivity()).setTitle(R.string.Cancelled).setMessage(R.string.permission_not_granted).setPositiveButton(R.string.OK, null).show();
            }
        });
        // The share dialog is bound to the activity present when the view was created.
        this.shareDialog = new ShareDialog(getActivity());
        this.shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
            public void onSuccess(Sharer.Result result) {
                handleShareSuccess(result);
            }

            public void onCancel() {
                Log.d("FacebookCallback", "Canceled");
            }

            public void onError(FacebookException e) {
                e.printStackTrace();
                Log.d("FacebookCallback", String.format("Error: %s", e.toString()));
                DialogHelper.showTitledDialog(FgAdsAndShareRequire.this.getActivity(), FgAdsAndShareRequire.this.getString(R.string.Error), e.getMessage(), null);
            }

            private void handleShareSuccess(Sharer.Result result) {
                Log.d("FacebookCallback", "Posted Success!");
                // Finishing the host activity closes the screen once the post succeeds.
                FgAdsAndShareRequire.this.getActivity().finish();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without this call, neither the login callbacks nor the share callbacks would receive the
        // result returned by the Facebook activity.
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick({R.id.btnShare})
    public void btnShareClick() {
        // The title and description come from string resources. The link is built from the app's
        // own package name.
        ShareLinkContent.Builder content = new ShareLinkContent.Builder().setContentTitle(MyApplication.getResString(R.string.app_name)).setContentDescription(MyApplication.getResString(R.string.share_descriptio));
        content.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.getAppContext().getPackageName()));
        this.shareDialog.show(content.build());
    }

   
    
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btnShare through the generated injector, so the fragment no longer holds the
        // destroyed view.
        ButterKnife.reset(this);
    }
}
