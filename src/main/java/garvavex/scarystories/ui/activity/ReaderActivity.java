/*
 * Activity that hosts a ReaderFragment for one story. Callers build its intent with
 * getCallingIntent, which stores the story id and title as extras. onCreate reads them back and
 * adds the fragment to R.id.fragment.
 */
package garvavex.scarystories.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.fragment.ReaderFragment;

public class ReaderActivity extends BaseActivity {
	
	/**
	 * The keys are private, so only intents built by getCallingIntent carry matching extras.
	 */
	private static final String INTENT_EXTRA_PARAM_STORY_ID = "INTENT_PARAM_STORY_ID";
	private static final String INTENT_EXTRA_PARAM_STORY_TITLE = "INTENT_PARAM_STORY_TITLE";
	private String storyId;
	
	public static Intent getCallingIntent(Context context, String storyId, String storyTitle) {
		Intent callingIntent = new Intent(context, ReaderActivity.class);
		callingIntent.putExtra(INTENT_EXTRA_PARAM_STORY_ID, storyId);
		callingIntent.putExtra(INTENT_EXTRA_PARAM_STORY_TITLE, storyTitle);
		return callingIntent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reader);
		initializeActivity(savedInstanceState);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	private void initializeActivity(Bundle savedInstanceState) {
		// If an extra is missing, null is passed to ReaderFragment.newInstance as the id or title.
		storyId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_STORY_ID);
		String storyTitle = getIntent().getStringExtra(INTENT_EXTRA_PARAM_STORY_TITLE);
		// On a recreate the system restores the saved fragment, so none is added.
		if (savedInstanceState == null) {
			ReaderFragment fragment = ReaderFragment.newInstance(storyId, storyTitle);
			addFragment(R.id.fragment, fragment);
		}
	}
}
