package garvavex.scarystories.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import garvavex.scarystories.AndroidApplication;
import garvavex.scarystories.R;
import garvavex.scarystories.di.HasComponent;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.di.component.ApplicationComponent;
import garvavex.scarystories.di.component.DaggerActivityComponent;
import garvavex.scarystories.di.module.ActivityModule;
import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Inject;

/**
 * Base {@link AppCompatActivity} class for every Activity in this application.
 */
public class BaseActivity extends AppCompatActivity implements HasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @Inject
    Navigator navigator;

    private Toolbar toolbar;
    private ActionBar supportActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's own fields, such as the navigator, from the application component.
        // Subclasses inject through getComponent(), which works only after super.onCreate returns.
        this.getApplicationComponent().inject(this);
        this.initializeInjector();
    }

    /**
     * Adds a {@link Fragment} to this activity's layout.
     *
     * @param containerViewId The container view to where add the fragment.
     * @param fragment        The fragment to be added.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // Failures, such as committing after state is saved, are printed and swallowed, so the
        // fragment may silently not be added.
        try {
            final FragmentTransaction fragmentTransaction =
                    getFragmentManager().beginTransaction();
            fragmentTransaction.add(containerViewId, fragment);
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a {@link Fragment} to this activity with replacing old fragments.
     *
     * @param containerViewId The container view to where add the fragment.
     * @param fragment        The fragment to be added.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment, boolean putOnTheLast, String tag) {
        try {
            // Clears the whole back stack first, so the new fragment is left as the only entry.
            // With putOnTheLast false, back leaves the activity instead of returning to a
            // fragment.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            final FragmentTransaction fragmentTransaction =
                    getFragmentManager().beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            fragmentTransaction.replace(containerViewId, fragment, tag);
            if (putOnTheLast) fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * A method to initialize the component
     */
    protected void initializeInjector() {
        // Depends on getApplication() being an AndroidApplication, as getApplicationComponent
        // assumes.
        this.activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    /**
     * method to inizialize toolbar
     */
    protected void initializeToolbar() {
        try {
            // The toolbar is optional. Without R.id.toolbar, toolbar stays null, supportActionBar
            // is whatever the theme gives, and setToolbarColor and setToolbarTextColor would
            // throw.
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
            supportActionBar = getSupportActionBar();
            setStatusBarColor(getResources().getColor(R.color.primary_dark));
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets status bar color
     *
     * @param color - color
     */
    protected void setStatusBarColor(int color) {
        // The flag must be set, or the status bar color does not show.
        Window window = getWindow();
        // let the window draw the system bar background:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(color);
    }

    /**
     * Sets Toolbar color
     *
     * @param color - color
     */
    protected void setToolbarColor(int color) {
        // Requires initializeToolbar to have found a toolbar.
        toolbar.setBackgroundColor(color);
    }

    /**
     * Sets Toolbar TextColor
     *
     * @param color - color
     */
    protected void setToolbarTextColor(int color) {
        toolbar.setTitleTextColor(color);
    }

    /**
     * Back Navigation button enable/disable
     *
     * @param enabled - boolean param
     */
    protected void setBackNavigationEnabled(boolean enabled) {
        try {
            // Does nothing when there is no action bar or initializeToolbar has not run.
            supportActionBar.setDisplayHomeAsUpEnabled(enabled);
            supportActionBar.setDisplayShowHomeEnabled(enabled);
        } catch (Exception ignored) {

        }
    }

    /**
     * Handling actions in Toolbar
     *
     * @param item item in Toolbar (menu)
     *
     * @return boolean success/error
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow acts as back, so it goes through the fragment back stack rather than to
            // a parent activity.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Null until initializeInjector has run in onCreate.
     */
    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }
}
