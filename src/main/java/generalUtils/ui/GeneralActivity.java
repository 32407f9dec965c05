package generalUtils.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's plain screens.
 */
public class GeneralActivity extends AppCompatActivity {
}
