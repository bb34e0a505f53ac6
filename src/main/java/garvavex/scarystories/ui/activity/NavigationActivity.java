/*
 * Drawer-based host activity that shows one content fragment in R.id.content_frame or starts
 * another activity. A drawer choice or the buy button does not navigate at once. It stores a
 * pending Runnable in navigationRunnable, and the drawer-closed callback posts it once the drawer
 * finishes closing. Direct calls through navigateItem, used on restore and by navigate, build the
 * Runnable and post it right away. The chosen menu id is kept in selectedItemId and saved to the
 * Bundle, so a recreated activity returns to the same screen.
 */
package garvavex.scarystories.ui.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.fragment.AboutFragment;
import garvavex.scarystories.ui.fragment.AllStoriesFragment;
import garvavex.scarystories.ui.fragment.BaseStoriesFragment;
import garvavex.scarystories.ui.fragment.CategoriesFragment;
import garvavex.scarystories.ui.fragment.FavoritesFragment;
import garvavex.scarystories.ui.fragment.HistoryFragment;
import garvavex.scarystories.ui.fragment.StatisticsFragment;

import java.util.Random;

import timber.log.Timber;

public class NavigationActivity extends BaseBillingActivity implements NavigationView.OnNavigationItemSelectedListener {
	
	/**
	 * Bundle key under which selectedItemId is saved and read back.
	 */
	public static final String SELECTED_ITEM = "selected_item";
	/**
	 * Tag given to every content fragment; navigate uses its absence to tell that nothing has been
	 * shown yet.
	 */
	public static final String TAG = "tag";
	@BindView(R.id.drawer)
	DrawerLayout vgDrawer;
	@BindView(R.id.nav_view)
	NavigationView nvNavigation;
	@BindView(R.id.buy)
	Button btnBuy;
	@BindArray(R.array.support_project)
	protected String[] supportProject;
	/**
	 * Holds at most one pending navigation; a newer selection replaces an older one that has not
	 * run yet.
	 */
	private Runnable navigationRunnable;
	/**
	 * -1 means nothing has been selected; a restored -1 matches no case in createRunnableById, so
	 * no screen is opened.
	 */
	private int selectedItemId = -1;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		// Must run before the bound fields below are used, or they are still null.
		ButterKnife.bind(this);
		initializeToolbar();
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, vgDrawer, getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		vgDrawer.addDrawerListener(actionBarDrawerToggle);
		// This second listener runs the pending navigation only after the close finishes.
		vgDrawer.addDrawerListener(drawerListener);
		actionBarDrawerToggle.syncState();
		nvNavigation.setNavigationItemSelectedListener(this);
		if (savedInstanceState != null) {
			selectedItemId = savedInstanceState.getInt(SELECTED_ITEM);
			navigateItem(selectedItemId);
		}
		// Picks a new random label from supportProject each time the activity is created.
		btnBuy.setText(supportProject[new Random().nextInt(supportProject.length)]);
	}
	
	DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
		@Override
		public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
		}
		
		@Override
		public void onDrawerOpened(@NonNull View drawerView) {
		
		}
		
		@Override
		public void onDrawerClosed(@NonNull View drawerView) {
			executeRunnableIfNotNull();
		}
		
		@Override
		public void onDrawerStateChanged(int newState) {
		
		}
	};

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(SELECTED_ITEM, selectedItemId);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onBackPressed() {
		Timber.d("TEST. onBackPressed");
		Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
		// The current stories fragment may consume Back; if not, an open drawer is closed, and
		// otherwise the default Back handling runs.
		if (fragment != null && fragment instanceof BaseStoriesFragment) {
			if (((BaseStoriesFragment)fragment).onBackPressed()) {
				return;
			}
		}
		if (vgDrawer.isDrawerOpen(GravityCompat.START)) {
			vgDrawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}
	
	public void navigate() {
		// Shows the all-stories screen only when no tagged content fragment exists yet, so an
		// existing screen is kept.
		if (getFragmentManager().findFragmentByTag(TAG) == null) {
			navigateItem(R.id.navigation_all_stories);
		}
	}
	
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Only prepares the navigation; it runs in onDrawerClosed once the drawer finishes
		// closing.
		createRunnableById(item.getItemId());
		vgDrawer.closeDrawer(GravityCompat.START);
		return true;
	}
	
	@OnClick(R.id.buy)
	void onBuyClick() {
		createRunnable(BillingActivity.class);
		vgDrawer.closeDrawer(GravityCompat.START);
	}
	
	protected void hideBuyButton() {
		btnBuy.setVisibility(View.GONE);
	}
	
	private void navigateItem(int selectedItemId) {
		// Unlike a drawer selection, this posts the Runnable immediately instead of waiting for
		// the drawer to close.
		createRunnableById(selectedItemId);
		nvNavigation.setCheckedItem(selectedItemId);
		executeRunnableIfNotNull();
	}
	
	private void createRunnableById(int selectedItemId) {
		// An id with no case leaves navigationRunnable unchanged, but it is still saved as
		// selectedItemId. Settings is a separate activity, so it leaves selectedItemId as it was.
		switch (selectedItemId) {
			case R.id.navigation_all_stories:
				createRunnable(new AllStoriesFragment());
				break;
			case R.id.navigation_categories:
				createRunnable(new CategoriesFragment());
				break;
			case R.id.navigation_favorites:
				createRunnable(new FavoritesFragment());
				break;
			case R.id.navigation_history:
				createRunnable(new HistoryFragment());
				break;
			case R.id.navigation_statistics:
				createRunnable(StatisticsFragment.newInstance());
				break;
			case R.id.navigation_settings:
				createRunnable(SettingsActivity.class);
				return;
			case R.id.navigation_about:
				createRunnable(AboutFragment.newInstance());
				break;
		}
		this.selectedItemId = selectedItemId;
	}
	
	synchronized void createRunnable(final Fragment fragment) {
		navigationRunnable = createFragmentRunnable(fragment);
	}
	
	synchronized void createRunnable(final Class<?> activity) {
		navigationRunnable = createActivityRunnable(activity);
	}
	
	/**
	 * Posting runs the navigation on a later loop pass, and clearing the field ensures it runs
	 * only once.
	 */
	synchronized void executeRunnableIfNotNull() {
		if (navigationRunnable != null) {
			new Handler().post(navigationRunnable);
			navigationRunnable = null;
		}
	}
	
	Runnable createFragmentRunnable(final Fragment fragment) {
		return new Runnable() {
			@Override
			public void run() {
				replaceFragment(R.id.content_frame, fragment, false, TAG);
			}
		};
	}
	
	Runnable createActivityRunnable(final Class<?> activity) {
		return new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(NavigationActivity.this, activity));
			}
		};
	}
}
