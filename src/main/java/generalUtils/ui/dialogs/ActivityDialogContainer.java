/*
 * Hosts any support Fragment inside an activity with a title bar and a close button. The static
 * start methods pack the fragment class, title and optional argument Bundle into Intent extras
 * under CLAZZ, TITLE and DATA. onCreate reads them back, creates the class through its no-argument
 * constructor, attaches the arguments and puts the fragment into layoutContent. The caller
 * receives any result through onActivityResult, using the request code passed to start.
 */
package generalUtils.ui.dialogs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import english.ngu.phap.practivce.R;

import generalUtils.settings.AppSettings;
import generalUtils.ui.GeneralActivity;

public class ActivityDialogContainer extends GeneralActivity {

	@InjectView(R.id.tvTitle)
	TextView tvTitle;
	@InjectView(R.id.btnClose)
	TextView btnClose;

	public static void start(Activity from, String title, Bundle args, Class<?> fragment) {
		// Uses request code 0. Because that is not negative, the caller still gets
		// onActivityResult with code 0.
		start(from, title, args, fragment, 0);
	}

	public static void start(Activity from, String title, Bundle args, Class<?> fragment, int requestCode) {
		Intent i = new Intent(from, ActivityDialogContainer.class);
		// The Class object goes in as a Serializable extra; onCreate casts it back from the same
		// key.
		i.putExtra("CLAZZ", fragment);
		i.putExtra("TITLE", title);
		if (args != null) {
			i.putExtra("DATA", args);
		}
		from.startActivityForResult(i, requestCode);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_container);
		ButterKnife.inject(this);
        //Getting title & fragment class
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		String title = getIntent().getStringExtra("TITLE");
		tvTitle.setText(title);
		// A CLAZZ extra is required here. A class that has no accessible no-argument constructor
		// lands in the catch blocks below, which leaves the content area empty while the title and
		// close button still work.
		Class<?> fragmentClass = (Class<?>) getIntent().getExtras().get("CLAZZ");
        //Loading fragment
		Fragment fragment = null;
		try {
			fragment = (Fragment) fragmentClass.newInstance();
			Bundle args = getIntent().getBundleExtra("DATA");
			if (args != null) {
				fragment.setArguments(args);
			}
			// replace removes whatever fragment layoutContent already holds before the new one is
			// added.
			getSupportFragmentManager().beginTransaction().replace(R.id.layoutContent, fragment).commit();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}

		bindCloseButton();

        //Can not touch outside
		setFinishOnTouchOutside(AppSettings.isFinishOnTouchOutside());

	}

	private void bindCloseButton() {
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing goes through the same path as the back key, so the activity finishes
				// exactly as it would on back.
				onBackPressed();
			}

		});
	}

}
