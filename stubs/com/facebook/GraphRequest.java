// Stand-in for the Facebook SDK (not available here): a Graph request never reaches the network; it calls back, on
// the main looper, with a response whose error says that Facebook is unavailable.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onCompleted(new GraphResponse(new FacebookRequestError()));
                }
            }
        });
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
