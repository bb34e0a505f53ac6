package garvavex.scarystories.ui.util;

import garvavex.scarystories.Constants;

import org.solovyev.android.checkout.Purchase;

public class PurchaseHelper {

    /**
     * A purchase counts only in the purchased state and for one of the SKUs that unlock the
     * extended version.
     */
    public static boolean isPurchaseValid(Purchase purchase) {
        return purchase != null
                && purchase.state == Purchase.State.PURCHASED
                && (Constants.EXTENDED.equals(purchase.sku) || Constants.EXTENDED_1.equals(purchase.sku));
    }
}
