/*
 * Shows a single buy button for the backup in-app SKU and reports purchase state to a billing
 * presenter. After the base class starts billing, onCreate binds the views, hooks up the presenter
 * and requests the inventory. The load callbacks then set the button text, a promotion line and
 * the SKU that a click buys. Results are shown as snackbar messages.
 */
package garvavex.scarystories.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.presenter.BillingPresenter;
import garvavex.scarystories.ui.util.PurchaseHelper;
import garvavex.scarystories.ui.util.Spanny;

import javax.inject.Inject;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

/**
 * Billing Activity Class
 */
public class BillingActivity extends BaseBillingActivity implements BillingPresenter.View {

    @BindView(R.id.buy)
    Button btnBuy;

    @Inject
    BillingPresenter presenter;

    SkuPurchase skuPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billing);
        // Binds btnBuy and its click handler to buy. This runs after setContentView so that the
        // views exist.
        ButterKnife.bind(this);

        injectDependencies();

        initializeToolbar();

        setBackNavigationEnabled(true);
        setTitle("Support project");

        // The presenter may be absent, and every presenter call in this class is guarded the same
        // way.
        if (presenter != null) {
            presenter.setView(this);
            presenter.initialize();
        }

        // Relies on the checkout started in the base onCreate. Results arrive in productLoaded,
        // billingIsNotSupported or productLoadFailed.
        loadInventory();
    }

    @Override
    void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Product Loaded here
     *
     * @param product product
     */
    @Override
    protected void productLoaded(Inventory.Product product) {
        Timber.d("in apps: %d", product.getSkus().size());
        Sku backupSku = null;
        Sku proSku = null;
        for (Sku sku : product.getSkus()) {
            if (sku.id.code.equals(PURCHASE_1_BACKUP)) backupSku = sku;
            else if (sku.id.code.equals(PURCHASE_1)) proSku = sku;
        }

        // Both SKUs are needed: one for the price and one for the struck-through comparison. If
        // either is missing, the button is left as it is.
        if (backupSku == null || proSku == null) return;

        // Only the backup SKU's purchase decides ownership here.
        Purchase purchase1 = product.getPurchaseInState(backupSku, Purchase.State.PURCHASED);

        boolean isValid = false;

        if (purchase1 != null) isValid = PurchaseHelper.isPurchaseValid(purchase1);

        // The promotion text is the backup SKU's description. It is shown only when there is no
        // valid purchase yet and the text is longer than ten characters.
        if (!isValid && backupSku.description.length() > 10) {
            findViewById(R.id.promotion).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.promotion)).setText(backupSku.description);
        } else {
            findViewById(R.id.promotion).setVisibility(View.GONE);
        }

        if (isValid) {
            btnBuy.setText("PURCHASED");

            setPurchased(1);
        } else {
            btnBuy.setText(getPrice(backupSku, proSku));
            btnBuy.setEnabled(true);

            // Enables buy(). Until this runs, clicks do nothing.
            skuPurchase = new SkuPurchase(backupSku);

            setPurchased(0);
        }
    }

    @Override
    protected void productLoadFailed() {
        super.productLoadFailed();
        showMessage("Loading data failed. Please try again.");
    }

    @Override
    protected void onPurchased(boolean isValidPurchase) {
        super.onPurchased(isValidPurchase);
        showMessage(isValidPurchase ? "Thanks for support!" : "Something went wrong with your purchase");
    }

    @Override
    protected void billingIsNotSupported() {
        super.billingIsNotSupported();
        setPurchased(0);
        btnBuy.setText("NOT SUPPORTED");
        btnBuy.setEnabled(false);
        showMessage("Billing is not supported");
    }

    /**
     * 1 means owned and 0 means not owned.
     */
    protected void setPurchased(int isPurchased) {
        if (presenter != null) {
            presenter.setPurchase(isPurchased);
        }
    }

    /**
     *
     * @param skuBackup - sku backup's
     * @param sku - sku
     * @return - price
     */
    private Spanned getPrice(Sku skuBackup, Sku sku) {
        // Builds the button label. Equal prices give plain text. Otherwise the label shows a red
        // discount percentage, then the struck-through primary price, then the backup price.
        String priceBase = getString(R.string.buy_button_buy_for) + skuBackup.price;
        if (sku == null) {
            return new SpannableString(priceBase);
        }
        if (skuBackup.detailedPrice.amount == sku.detailedPrice.amount){
            return new SpannableString(priceBase);
        }
        try {
            final int strikeColor = Color.parseColor("#ff1744");
            // Example: a backup amount of 990000 and a primary amount of 1990000 give 100 - 49.75
            // = 50.25, which is truncated to 50 and shown as -50%.
            final int discount = (int) (100f - (float) (skuBackup.detailedPrice.amount) /
                    sku.detailedPrice.amount * 100f);
            return new Spanny(getString(R.string.buy_button_buy_for))
                    .append(String.format("-%s%% ", discount),
                            new ForegroundColorSpan(strikeColor),
                            new StyleSpan(Typeface.BOLD))
                    .append(String.format("%s", sku.price),
                            new StrikethroughSpan(),
                            new RelativeSizeSpan(0.85f))
                    .append(String.format(" %s", skuBackup.price),
                            new ForegroundColorSpan(strikeColor),
                            new StyleSpan(Typeface.BOLD));
        } catch (Exception ignored) {
        }
        // Any formatting failure falls back to the plain label.
        return new SpannableString(priceBase);
    }

    @OnClick(R.id.buy)
    void buy() {
        // Always buys the backup SKU chosen in productLoaded.
        if (skuPurchase != null) purchase(skuPurchase.sku);
    }

    private void showMessage(String msg) {
        // Anchors the snackbar on the activity_buy view, which must be present in the layout.
        Snackbar.make(findViewById(R.id.activity_buy), msg, Snackbar.LENGTH_LONG).show();
    }
}
