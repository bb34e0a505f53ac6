/*
 * Builds the application-wide billing objects: one Billing configured from the context, and one
 * Checkout bound to that Billing for the whole application.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import dagger.Provides;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.RobotmediaDatabase;
import org.solovyev.android.checkout.RobotmediaInventory;

@dagger.Module
public class BillingModule {

    @Provides
    @Singleton
    Billing provideBilling(final Context context) {
        // The anonymous configuration overrides only the public key and the fallback inventory;
        // every other setting comes from Billing.DefaultConfiguration.
        return new Billing(context, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return "YOUR_PLAY_LICENSE_PUBLIC_KEY";
            }

            @Override
            public Inventory getFallbackInventory(Checkout checkout, Executor onLoadExecutor) {
                // A RobotmediaInventory is offered only when a Robotmedia database exists for this
                // context; otherwise null is returned.
                if (RobotmediaDatabase.exists(context)) {
                    return new RobotmediaInventory(checkout, onLoadExecutor);
                }
                return null;
            }
        });
    }

    @Provides
    @Singleton
    Checkout provideCheckout(Billing billing) {
        return Checkout.forApplication(billing);
    }
}
