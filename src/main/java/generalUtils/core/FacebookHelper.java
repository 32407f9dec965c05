/*
 * Wraps the Facebook SDK for one activity: login, link and video sharing, reading the current
 * access token and listing uploaded videos. init must run first, since it stores the activity and
 * creates the callback manager, share dialog and profile tracker, and the host activity must
 * forward onActivityResult, onResume, onPause and onDestroy. When an operation lacks a login or
 * permission it saves its arguments in fields and sets pendingAction; the token and video requests
 * also start a login. A successful login or profile change then calls handlePendingAction, which
 * replays the saved operation once.
 */
package generalUtils.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import english.ngu.phap.practivce.R;

import java.io.File;
import java.util.Arrays;

public class FacebookHelper {
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    private ShareDialog shareDialog;
    /**
     * handlePendingAction acts only on POST_STATUS_UPDATE, POST_VIDEO_UPDATE, GET_MY_INFO and
     * GET_ALL_VIDEO; any other value, including one restored from a Bundle, does nothing there.
     */
    private enum PendingAction {
        NONE,
        POST_PHOTO,
        POST_STATUS_UPDATE,
        GET_COMMENT_ID,
        GET_LIST_COMMENT,
        GET_FRIENDS,
        GET_ALL_VIDEO,
        GET_MY_INFO,
        POST_VIDEO_UPDATE
    }

    private Activity activity;
    /**
     * Bundle key under which init looks for the pending action's enum name.
     */
    private final String pendingActionKey =
            "com.facebook.samples.hellofacebook:PendingAction";

    /**
     * Created in init with the calling thread's looper, so anything posted to it runs on that
     * thread.
     */
    public Handler handler;

    /**
     * Holds at most one pending operation; a new deferred request overwrites an older one.
     */
    private PendingAction pendingAction = PendingAction.NONE;

    /**
     * Set once in init from ShareDialog.canShow for each content type; they decide whether sharing
     * uses the SDK dialog.
     */
    private boolean canShowLinkDialog;
    private boolean canShowPhotoDialog;
    private boolean canShowVideoDialog;

    /**
     * Shared by the share dialog and direct ShareApi posts: only errors reach the user, as an
     * alert with the exception message, while cancel and success are only logged.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.d("FacebookCallback", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            error.printStackTrace();
            Log.d("FacebookCallback", String.format("Error: %s", error.toString()));
            showAlert(activity.getString(R.string.Error), error.getMessage());
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("FacebookCallback", "Posted Success!");
        }
    };

    /**
     * Builds the dialog on the activity stored by init, so it cannot run before init.
     */
    private void showAlert(String title, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.OK, null)
                .show();
    }

    public void init(final Activity context, Bundle savedInstanceState) {
        this.activity = context;
        handler = new Handler();
        // A stored name that matches no enum value falls back to NONE instead of failing init.
        if (savedInstanceState != null) {
            try {
                String name = savedInstanceState.getString(pendingActionKey);
                if (name == null) {
                    pendingAction = PendingAction.NONE;
                } else {
                    pendingAction = PendingAction.valueOf(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
                pendingAction = PendingAction.NONE;
            }
        }


        // The SDK is initialised with the application context before the callback manager and
        // share dialog are created.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The replay now finds the token or permission the saved operation lacked.
                        Logger.debug("LoginManager login success");
                        handlePendingAction();
                    }

                    @Override
                    public void onCancel() {
                        if (pendingAction != PendingAction.NONE) {
                            showCancelDialog();
                            pendingAction = PendingAction.NONE;
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        // Other error types leave pendingAction set, so a later login or profile
                        // change can still replay it.
                        if (pendingAction != PendingAction.NONE && exception instanceof FacebookAuthorizationException) {
                            showCancelDialog();
                            pendingAction = PendingAction.NONE;
                        }
                    }

                    private void showCancelDialog() {
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.Cancelled)
                                .setMessage(R.string.permission_not_granted)
                                .setPositiveButton(R.string.OK, null)
                                .show();
                    }
                });

        // Share results and login results both come back through the same callbackManager, which
        // is why onActivityResult must be forwarded.
        shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, shareCallback);


        if (savedInstanceState != null) {
            String name = savedInstanceState.getString(pendingActionKey);
            if (name != null) {
                pendingAction = PendingAction.valueOf(name);
            } else {
                pendingAction = PendingAction.NONE;
            }
        }

        // The tracker starts on construction and stops in onDestroy; any change of the current
        // profile replays the pending operation, and with nothing pending handlePendingAction does
        // nothing.
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(
                    Profile oldProfile,
                    Profile currentProfile) {
                handlePendingAction();
            }
        };

        canShowLinkDialog = ShareDialog.canShow(ShareLinkContent.class);
        canShowPhotoDialog = ShareDialog.canShow(SharePhotoContent.class);
        canShowVideoDialog = ShareDialog.canShow(ShareVideoContent.class);


    }

    public void onResume() {
        // Reports app activation to AppEventsLogger; onPause reports the matching deactivation.
        AppEventsLogger.activateApp(activity);
    }

    public void onPause() {
        AppEventsLogger.deactivateApp(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding neither login nor share-dialog callbacks fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        // profileTracker is created in init, so calling this before init throws a
        // NullPointerException.
        profileTracker.stopTracking();
    }

    private void handlePendingAction() {
        PendingAction previouslyPendingAction = pendingAction;
        // These actions may re-set pendingAction if they are still pending, but we assume they
        // will succeed.
        pendingAction = PendingAction.NONE;

        // Each case passes the arguments saved by the method that set that action.
        switch (previouslyPendingAction) {
            case POST_STATUS_UPDATE:
                shareLink(shareTitle, shareDescription, shareUrl, shareImageUrl, allowDialog);
                break;
            case POST_VIDEO_UPDATE:
                shareVideo(videoPath);
                break;
            case GET_MY_INFO:
                requestMyInfo(myInfoCallback);
                break;
            case GET_ALL_VIDEO:
                // A login that declined user_videos fails the request instead of asking again.
                if (hasUserVideosPermission()) {
                    getAllVideos(videoListCallback);
                } else {
                    videoListCallback.onFailure(null);
                }
                break;
        }
    }

    private boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // publish_actions must be among the granted permissions for a direct ShareApi post.
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }



    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    private String shareUrl;
    /**
     * Saved together with the fields above when shareLink defers a post, and read back by
     * handlePendingAction.
     */
    boolean allowDialog;

    /**
     * Tries three routes in order: the share dialog when it can show links and allowDialog is
     * true, a direct ShareApi post when a profile and publish_actions exist, and otherwise it only
     * saves its arguments and marks POST_STATUS_UPDATE. It starts no login itself, so a deferred
     * post waits for a later login or profile change.
     */
    private void shareLink(String title, String description, String url, String imageUrl, boolean allowDialog) {

        Profile profile = Profile.getCurrentProfile();

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setContentTitle(title)
                .setContentDescription(description);

        // A null url or imageUrl leaves that part unset instead of parsing null.
        if(url != null){
            builder.setContentUrl(Uri.parse(url));
        }
        if (imageUrl != null) {
            builder.setImageUrl(Uri.parse(imageUrl));
        }
        ShareLinkContent shareLinkContent = builder.build();

        if (canShowLinkDialog && allowDialog) {
            shareDialog.show(shareLinkContent);
        } else if (profile != null && hasPublishPermission()) {
            ShareApi.share(shareLinkContent, shareCallback);
        } else {
            shareTitle = title;
            shareDescription = description;
            shareUrl = url;
            shareImageUrl = imageUrl;
            this.allowDialog = allowDialog;
            pendingAction = PendingAction.POST_STATUS_UPDATE;
        }
    }

    private String videoPath;
    /**
     * Follows the same routes as shareLink, but the dialog depends only on canShowVideoDialog, and
     * a deferred call keeps just the file path.
     */
    private void shareVideo(String videoPath) {
        Uri videoFileUri = Uri.fromFile(new File(videoPath));

        ShareVideo shareVideo = new ShareVideo.Builder()
                .setLocalUrl(videoFileUri)
                .build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(shareVideo)
                .build();

        Profile profile = Profile.getCurrentProfile();
        if (canShowVideoDialog) {
            shareDialog.show(content);
        } else if (profile != null && hasPublishPermission()) {
            ShareApi.share(content, shareCallback);
        } else {
            this.videoPath = videoPath;
            pendingAction = PendingAction.POST_VIDEO_UPDATE;
        }

    }

    private ResultCallback<AccessToken> myInfoCallback;
    /**
     * A null callback does nothing. With a token the callback gets it at once; otherwise it logs
     * in for public_profile and email, and the replay after login calls this method again, which
     * then finds the token.
     */
    public void requestMyInfo(ResultCallback<AccessToken> callback) {
        if (callback != null) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                callback.onResult(accessToken);
                // During a replay the callback passed in is the saved one, so clearing it here
                // marks it answered.
                myInfoCallback = null;
            } else {
                myInfoCallback = callback;
                pendingAction = PendingAction.GET_MY_INFO;
                LoginManager.getInstance().logInWithReadPermissions(activity,
                        Arrays.asList("public_profile", "email"));
            }
        }
    }


    private boolean hasUserVideosPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && accessToken.getPermissions().contains("user_videos");
    }

    private ResultCallback<String> videoListCallback;
    /**
     * With a token holding user_videos it sends an asynchronous Graph GET for me/videos/uploaded
     * and returns the raw response text through the callback; otherwise it saves the callback and
     * logs in asking for user_videos.
     */
    public void getAllVideos(final ResultCallback<String> callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && hasUserVideosPermission()) {
            GraphRequest.Callback graphCallback = new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    // Only a GET_ALL_VIDEO flag is cleared, so a different operation queued in the
                    // meantime survives.
                    if (pendingAction == PendingAction.GET_ALL_VIDEO) {
                        pendingAction = PendingAction.NONE;
                    }
                    videoListCallback = null;

                    // A null response and a Graph error both show a toast and call onFailure with
                    // null.
                    if (response == null) {
                        UiUtils.showToast("Has error");
                        callback.onFailure(null);
                        return;
                    }
                    FacebookRequestError error = response.getError();

                    if (error != null) {
                        UiUtils.showToast("Has error");
                        callback.onFailure(null);
                    } else {
                        callback.onResult(response.getRawResponse());
                    }
                }
            };
            GraphRequest request = new GraphRequest(
                    accessToken,
                    "me/videos/uploaded",
                    null,
                    HttpMethod.GET,
                    graphCallback
            );
            request.executeAsync();
        } else {
            // Kept for the replay after login, which calls getAllVideos again with it once
            // user_videos is granted.
            videoListCallback = callback;
            pendingAction = PendingAction.GET_ALL_VIDEO;
            LoginManager.getInstance().logInWithReadPermissions(activity,
                    Arrays.asList("user_videos")
            );
        }
    }

}
