/*
 * Wraps an in-app billing checkout for activities that sell the two in-app SKUs named below.
 * onCreate injects the checkout and starts it. Subclasses then call loadInventory, whose callback
 * stores the loaded in-app product and reports through the empty hook methods at the bottom.
 * Purchases and consumes share one listener that reloads the inventory after each success, so the
 * stored product and the hooks stay current. Subclasses override the hooks, and may override
 * injectDependencies to inject their own fields.
 */
package garvavex.scarystories.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.util.PurchaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;

public class BaseBillingActivity extends BaseActivity {

    protected final static String PURCHASE_1 = "extended";
    protected final static String PURCHASE_1_BACKUP = "extended_1";

    @Inject
    ActivityCheckout activityCheckout;

    private Inventory inventory;
    /**
     * Starts as the library's empty in-app product, so getPurchase has an object to query before
     * the first inventory load. updateProduct replaces it on each load.
     */
    private Inventory.Product product = Inventory.Products.empty().get(ProductTypes.IN_APP);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billing);

        injectDependencies();

        initializeBilling();
    }

    @Override
    protected void onDestroy() {
        activityCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so that a purchase flow started through the checkout can
        // finish and reach its listener.
        activityCheckout.onActivityResult(requestCode, resultCode, data);
    }

    // ids of the in-app SKUs
    private static List<String> getInAppSkus() {
        // Builds a new list holding both SKU codes on each call.
        return new ArrayList<>(Arrays.asList(PURCHASE_1, PURCHASE_1_BACKUP));
    }

    void initializeBilling() {
        activityCheckout.start();
    }

    void loadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, getInAppSkus());
        inventory = activityCheckout.loadInventory(request, new InventoryCallback());
    }

    void destroyPurchaseFlow() {
        activityCheckout.destroyPurchaseFlow();
    }

    void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Buys whichever SKU is not yet owned, trying the primary first. If both are owned, it
     * consumes the backup purchase so that it can be bought again. Example: the primary is owned
     * and the backup is not, so pr2 is null and the backup SKU is bought.
     */
    protected void purchase(SkuPurchase primaryPurchase, SkuPurchase backupPurchase) {
        Purchase pr = getPurchase(primaryPurchase.sku);
        Purchase pr2 = getPurchase(backupPurchase.sku);
        if (pr == null || pr2 == null) {
            purchase(pr == null ? primaryPurchase.sku : backupPurchase.sku);
        } else {
            consume(pr2);
        }
    }

    protected void consume(final Purchase purchase) {
        // Runs the consume only once the billing service is ready.
        activityCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                requests.consume(purchase.token, makeRequestListener());
            }
        });
    }

    protected void purchase(Sku sku) {
        RequestListener<Purchase> listener = makeRequestListener();
        activityCheckout.startPurchaseFlow(sku, null, listener);
    }

    protected Purchase getPurchase(Sku sku) {
        return product.getPurchaseInState(sku, Purchase.State.PURCHASED);
    }

    protected boolean isPurchased(Inventory.Product product) {
        return product.isPurchased(PURCHASE_1) || product.isPurchased(PURCHASE_1_BACKUP);
    }

    /**
     * Shared by purchase and consume. Every success reloads the inventory, but only a Purchase
     * result reaches onPurchased, along with the result of the validity check. Error responses
     * other than the one coded below produce no callback.
     */
    private <T> RequestListener<T> makeRequestListener() {
        return new RequestListener<T>() {
            @Override
            public void onSuccess(@Nonnull T result) {
                loadInventory();

                if (result instanceof Purchase) {
                    Purchase result2 = (Purchase) result;
                    // validate
                    onPurchased(PurchaseHelper.isPurchaseValid(result2));
                }
            }

            @Override
            public void onError(int response, @Nonnull Exception e) {
                if (response == 7) { // 7 = ITEM_ALREADY_OWNED
                    onPurchased(false);
                }
            }
        };
    }

    /**
     * Load Callback
     */
    private class InventoryCallback implements Inventory.Callback {
        /**
         * @param products products
         */
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            try {
                // getting in-app billing products
                Inventory.Product product = products.get(ProductTypes.IN_APP);
                // Stored before the supported check, so getPurchase sees the latest product in
                // either case. Any exception in this block is reported as a failed load.
                updateProduct(product);
                if (!product.supported) {
                    billingIsNotSupported();
                } else {
                    productLoaded(product);
                }
            } catch (Exception e) {
                productLoadFailed();
            }
        }
    }

    private void updateProduct(Inventory.Product product) {
        this.product = product;
    }

    static class SkuPurchase {

        final Sku sku;

        SkuPurchase(Sku sku) {
            this.sku = sku;
        }
    }

    protected void billingIsNotSupported() {
        // nothing
    }

    /**
     * Hook for subclasses. It receives true only when the listener's validity check passed, and
     * false for an item that is already owned.
     */
    protected void onPurchased(boolean isValidPurchase) {
        // nothing
    }

    protected void productLoaded(Inventory.Product product) {
        // nothing
    }

    protected void productLoadFailed() {
        // nothing
    }
}
