package generalUtils.ui;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import english.ngu.phap.practivce.R;

/**
 * Base of the home screens: a Toolbar with a drawer toggle over the layout the subclass sets in
 * onCreateContent.
 */
public abstract class GeneralMenuActionbar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
    }

    /**
     * Sets the content view and injects the views.
     */
    protected abstract void onCreateContent(Bundle savedInstanceState);

    public abstract DrawerLayout getDrawerLayout();

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, getDrawerLayout(), toolbar,
                R.string.drawer_open, R.string.drawer_close);
        getDrawerLayout().addDrawerListener(toggle);
        toggle.syncState();
    }
}
