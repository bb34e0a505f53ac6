/*
 * Base for the app's fragments. It holds the injected Navigator, turns on options menus, and wraps
 * toolbar, title, status bar and toast handling for subclasses. initializeToolbar must run after
 * the view exists, because it installs the layout's toolbar as the activity's action bar and
 * stores both for the title, color and back-navigation helpers. getComponent fetches the Dagger
 * component from the host activity so subclasses can inject themselves.
 */
package garvavex.scarystories.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import garvavex.scarystories.R;
import garvavex.scarystories.di.HasComponent;
import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Inject;

/**
 * A base view fragment class.
 *
 */
public class BaseFragment extends Fragment {

    @Inject Navigator navigator;

    private Toolbar toolbar;
    private ActionBar supportActionBar;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the menu callbacks below would not be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }



    /**
     * Needs a non-null getView() and an AppCompatActivity host; otherwise the exception is caught
     * and toolbar and supportActionBar keep their previous values. A layout without R.id.toolbar
     * still picks up whatever action bar the activity already has.
     */
    protected void initializeToolbar() {
        try {
            toolbar = getView().findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            }
            supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }catch (Exception e){}
    }

    /**
     * Works only after initializeToolbar has stored an action bar; before that, the null
     * dereference is caught and the title stays unchanged.
     */
    protected void setTitle(int resourceId) {
        try {
            supportActionBar.setTitle(resourceId);
        }catch (Exception e){}
    }

    protected void setTitle(String title) {
        try {
            supportActionBar.setTitle(title);
        }catch (Exception e){}
    }

    /**
     * Does nothing while the fragment is detached. The flag lets the window draw the status bar
     * background so that the color shows.
     */
    protected void setStatusBarColor(int color){
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Unlike the title helpers, these two are unguarded and need initializeToolbar to have found a
     * toolbar.
     */
    protected void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    protected void setToolbarTextColor(int color) {
        toolbar.setTitleTextColor(color);
    }

    protected void setBackNavigationEnabled(boolean enabled) {
        try {
            supportActionBar.setDisplayHomeAsUpEnabled(enabled);
            supportActionBar.setDisplayShowHomeEnabled(enabled);
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home (up) button acts as the host's back key, and the item counts as handled even
        // when the fragment is detached.
        if (itemId == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void showToastMessage(String message) {
        if (isValid()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showToastMessage(int stringResourse) {
        if (isValid()) {
            Toast.makeText(getActivity(), stringResourse, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toasts need a live activity context, so both checks must pass before one is shown.
     */
    protected boolean isValid() {
        return getActivity() != null && isAdded();
    }


    /**
     * Get a Dagger component from the {@link HasComponent} activity.
     *
     * @return The component.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent and its component must be a componentType,
        // or a ClassCastException is thrown.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
