package garvavex.scarystories.di.module;

import android.app.Activity;

import dagger.Provides;

import garvavex.scarystories.di.PerActivity;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@dagger.Module
public class ActivityModule {

    /**
     * Held for the module's lifetime, so every activity-scoped binding built from this module sees
     * the same Activity instance.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }

    /**
     * Scoped per activity because the checkout is tied to one Activity; binding it wider would
     * outlive that Activity.
     */
    @Provides
    @PerActivity
    ActivityCheckout provideActivityCheckout(Activity activity, Billing billing) {
        return Checkout.forActivity(activity, billing);
    }
}
