/*
 * Handles billing-related state: initialize starts a remote config fetch, setPurchase writes the
 * purchase state into purchase storage, and a private helper picks the active in-app product key
 * by combining the remote config value with the one kept in purchase storage.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.preferences.base.Preference;

import javax.inject.Inject;

import timber.log.Timber;

public class BillingPresenter implements Presenter {

    private PurchaseStorageModel purchaseStorageModel;
    private RemoteConfigModel remoteConfigModel;

    private View view;

    @Inject
    public BillingPresenter(PurchaseStorageModel purchaseStorageModel, RemoteConfigModel remoteConfigModel) {
        this.purchaseStorageModel = purchaseStorageModel;
        this.remoteConfigModel = remoteConfigModel;
    }

    public void initialize() {
        remoteConfigModel.fetch();
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setPurchase(int purchaseState) {
        purchaseStorageModel.purchase().set(purchaseState);
    }

    /**
     * Example: remote config gives an empty value, so "main" is used; with nothing stored, "main"
     * is stored and returned; with "notification-x" stored and its expiry time still in the
     * future, the stored key is returned and left unchanged; once that expiry passes, the key is
     * swapped for the remote one and the expiry is reset to zero.
     */
    private String getCurrentInApp() {
        String remoteInApp = remoteConfigModel.getCurrentInApp();
        Timber.d("Remote config in app: %s", remoteInApp);
        if (remoteInApp == null || remoteInApp.isEmpty()) {
            remoteInApp = "main";
        }
        Preference<String> preference = purchaseStorageModel.currentInApp();
        String currentInApp = preference.get();
        if (currentInApp != null && !currentInApp.isEmpty()) {
            // The stored value is returned now; the preference is updated for later calls
            if (!currentInApp.contains("notification") || System.currentTimeMillis() > purchaseStorageModel.inAppDateValid().get()) {
                Timber.d("Setting current in app");
                preference.set(remoteInApp);
                purchaseStorageModel.inAppDateValid().set(0L);
            }
            remoteInApp = currentInApp;
        } else {
            preference.set(remoteInApp);
        }
        return remoteInApp;
    }

    public void productLoaded() {

    }

    public interface View {

    }
}
