/*
 * Shows the about screen. ButterKnife binds the version label and two buttons, and onCreateView
 * fills in the version text and wires up the privacy-policy link. onActivityCreated sets up the
 * toolbar once the view exists. Clicks on the rate and support buttons reach onClick through the
 * binding class, which opens either the store page or BillingActivity.
 */
package garvavex.scarystories.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import garvavex.scarystories.BuildConfig;
import garvavex.scarystories.R;
import garvavex.scarystories.ui.activity.BillingActivity;

public class AboutFragment extends BaseFragment {

    /**
     * Takes no arguments, so every instance shows the same screen.
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @BindView(R.id.version) TextView tvVersion;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        tvVersion.setText(String.format("Version %s", BuildConfig.VERSION_NAME));

        TextView tvPrivacyPolicy = view.findViewById(R.id.privacypolicy);
        // The privacy text comes from an HTML string resource, so Html.fromHtml renders its
        // markup. Tapping it opens the policy page in whichever app handles ACTION_VIEW.
        tvPrivacyPolicy.setText(Html.fromHtml(getString(R.string.about_privacy_policy)));
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no app can handle the intent, startActivity throws and the exception is
                // caught, so the tap does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://stories.example/android/creepypastapolicy.html"));
                    startActivity(i);
                } catch (Exception ex) { }

            }
        });

        return view;
    }

    /**
     * initializeToolbar reads getView(), so it runs here, after onCreateView has returned the
     * view.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeToolbar();
        setTitle(R.string.navigation_about);
    }



    @OnClick({ R.id.rate_us, R.id.support_us })
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this switch, and any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.rate_us:
                try {
                    // The market scheme needs a store app; without one the exception is caught and
                    // nothing opens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=garvavex.scarystories")));
                } catch (Exception e) {
                }
                break;
            case R.id.support_us:
                try {
                    Intent i = new Intent(getActivity(), BillingActivity.class);
                    startActivity(i);
                } catch (Exception e) {
                }
                break;
        }

    }
}
