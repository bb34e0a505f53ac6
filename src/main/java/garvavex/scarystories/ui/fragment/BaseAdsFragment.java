/*
 * Manages a banner AdView that is bound from the subclass's layout. showAds attaches a listener
 * and requests an ad; the listener shows the banner when one loads and hides it on failure.
 * hideAds and setAdsBackgroundColor act on the same view, so every one of these needs the view
 * bound first.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import garvavex.scarystories.R;

import timber.log.Timber;

/**
 * A base fragment class with a banner ad.
 *
 */
public class BaseAdsFragment extends BaseFragment {

    @BindView(R.id.adView)
    AdView adView;
    /**
     * Created once with the fragment and reused for every request, so repeated showAds calls share
     * one listener.
     */
    private AdListener adListener = new AdListener() {
        @Override public void onAdLoaded() {
            super.onAdLoaded();
            adView.setVisibility(View.VISIBLE);
            Timber.d("onAdLoaded");
        }

        @Override public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            adView.setVisibility(View.GONE);
            Timber.d("onAdFailedToLoad: %s", error);
        }
    };


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void showAds() {
        loadAds();
    }

    private void loadAds() {
        Timber.d("Load ad");
        // The listener is attached before loadAd, so the result of this request reaches it.
        adView.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    public void hideAds() {
        adView.setVisibility(View.GONE);
    }

    public void setAdsBackgroundColor(int color) {
        adView.setBackgroundColor(color);
    }

}
