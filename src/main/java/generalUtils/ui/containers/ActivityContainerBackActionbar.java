/*
 * Works like the plain fragment container, but it also shows the "TITLE" extra in the support
 * action bar and stops audio playback when the activity stops. The "CLAZZ" extra names the
 * fragment class, which is created with its no-argument constructor. The "DATA" bundle, if any,
 * becomes its arguments. The fragment fills layoutContent and receives forwarded activity results.
 */
package generalUtils.ui.containers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import english.ngu.phap.practivce.R;
import english.study.utils.audio.AudioPlayer;

import generalUtils.ui.GeneralBackActionbar;

public class ActivityContainerBackActionbar extends GeneralBackActionbar {
    @SuppressWarnings("rawtypes")
    private Fragment fragment;

    @SuppressWarnings("rawtypes")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        String title = getIntent().getStringExtra("TITLE");
        getSupportActionBar().setTitle(title);
        Class clazz = (Class) getIntent().getExtras().get("CLAZZ");
        try {
            fragment = (Fragment) clazz.newInstance();
            // attach fragment with arguments
            Bundle argument = getIntent().getBundleExtra("DATA");
            if (argument != null) {
                fragment.setArguments(argument);
            }

            // set fragment to layout
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.layoutContent, fragment).commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        // Stopping playback here ties audio to this screen's visible lifetime, and it runs before
        // the superclass's onStop.
        AudioPlayer.stopPlayback(false);
        super.onStop();
    }
}
