/*
 * Base for YouTube screens that reports player initialization failures. A recoverable failure
 * shows the library's error dialog with request code 1. Any other failure shows a long toast with
 * the error inserted into R.string.error_player.
 */
package english.study.ui.baihoc;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import english.ngu.phap.practivce.R;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
    YouTubePlayer.OnInitializedListener {


    /**
     * Activity results are ignored here; ActivityBaiHocYoutube overrides this and calls super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // Show a dialog to recover.
            errorReason.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this,
                    String.format(getString(R.string.error_player), errorReason.toString()),
                    Toast.LENGTH_LONG).show();
        }
    }

}
