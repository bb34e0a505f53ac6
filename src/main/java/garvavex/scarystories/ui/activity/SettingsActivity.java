/*
 * Activity that hosts the SettingsFragment under a toolbar with a back arrow. ButterKnife binds
 * the toolbar from activity_settings, and the fragment goes into R.id.fragment.
 */
package garvavex.scarystories.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.fragment.SettingsFragment;

public class SettingsActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);

		initializeToolbar();
		setBackNavigationEnabled(true);
		setTitle(R.string.title_activity_settings);

		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			addFragment(R.id.fragment, new SettingsFragment());
		}
	}
}
