// Stand-in for the Facebook SDK (not available here): it holds the login and share callbacks registered with it, and
// hands them a result only when an activity result with their request code is forwarded to it (here only a test's own
// call delivers one): RESULT_OK completes the login or share, any other code cancels it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private final Map<Integer, FacebookCallback> callbacks = new HashMap<Integer, FacebookCallback>();

    private CallbackManager() {
    }

    /** How LoginManager and ShareDialog hand in their callbacks, under LoginManager/ShareDialog.REQUEST_CODE. */
    public void registerCallback(int requestCode, FacebookCallback callback) {
        callbacks.put(requestCode, callback);
    }

    /** Returns false for a result that belongs to no registered login or share. */
    @SuppressWarnings("unchecked")
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        } else if (requestCode == LoginManager.REQUEST_CODE) {
            callback.onSuccess(new LoginResult());
        } else {
            callback.onSuccess(new Sharer.Result());
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
