/*
 * Hosts one fragment whose class arrives in the launching Intent under the "CLAZZ" extra. onCreate
 * builds the fragment with the class's no-argument constructor, passes on the "DATA" bundle as its
 * arguments when present, and places it in the layoutContent container. Activity results are
 * forwarded to that fragment.
 */
package generalUtils.ui.containers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import english.ngu.phap.practivce.R;

import generalUtils.ui.GeneralActivity;

public class ActivityContainer extends GeneralActivity {
    @SuppressWarnings("rawtypes")
    private Fragment fragment;

    @SuppressWarnings("rawtypes")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The launcher must put a Class under CLAZZ in the Intent extras; without the extras or
        // that entry, this line or the newInstance call throws.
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
}// end ActivityContainer
