/*
 * Shows the preference screen defined in the preference_main XML resource, using the platform
 * PreferenceFragment.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import garvavex.scarystories.R;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Public no-argument constructor, which the platform needs in order to re-create the fragment.
     */
    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_main);
    }
}
