package generalUtils.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that set their own Toolbar as the action bar.
 */
public class GeneralActionBarActivity extends AppCompatActivity {
}
