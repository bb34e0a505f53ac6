/*
 * The main screen's activity connects the injected presenter to itself, runs the presenter's
 * initial load, and turns billing results into a 0 or 1 purchase flag for the presenter. The
 * loading flag is set before initialize and cleared in navigate, and onPostResume checks it. So a
 * "buy" action extra on the launch intent is acted on only after loading ends. navigate does this
 * 200 ms after showing the default screen. handleIntent removes the extra once it has opened
 * BillingActivity, so the action runs at most once per intent.
 */
package garvavex.scarystories.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import garvavex.scarystories.Constants;
import garvavex.scarystories.R;
import garvavex.scarystories.ui.presenter.MainPresenter;
import garvavex.scarystories.ui.util.PurchaseHelper;
import garvavex.scarystories.ui.util.Wifi;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

public class MainActivity extends NavigationActivity implements MainPresenter.View {
	
	@Inject
	MainPresenter presenter;
	/**
	 * True from the call to initialize until navigate runs; while true, onPostResume leaves the
	 * intent alone.
	 */
	AtomicBoolean loading = new AtomicBoolean(false);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate: %s", savedInstanceState == null);
		// Injection runs only when the presenter is not already set; if it is still null
		// afterwards, every presenter call in this class is skipped.
		if (presenter == null) {
			getComponent().inject(this);
		}
		if (presenter != null) {
			presenter.setView(this);
			// Set before initialize so that an onPostResume during loading does not handle the
			// intent too early.
			loading.set(true);
			presenter.initialize();
		}
		// With readAgain false, default preference values are written only if they have not been
		// applied before.
		PreferenceManager.setDefaultValues(this, R.xml.preference_main, false);
		loadInventory();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// Clears the view set in onCreate, so the presenter keeps no reference to this
			// destroyed activity.
			presenter.setView(null);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (!loading.get()) {
			handleIntent(getIntent());
		}
	}
	
	@Override
	public void navigate() {
		loading.set(false);
		super.navigate();
		// The Handler is bound to the calling thread's looper, so the intent is handled on that
		// thread 200 ms after the default screen is requested.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				handleIntent(getIntent());
			}
		}, 200);
	}
	
	private synchronized void handleIntent(Intent intent) {
		if (intent != null && intent.hasExtra(Constants.KEY_ACTION)) {
			// An activity relaunched from recents gets its original intent back with the same
			// extras, so the action would repeat without this check.
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
				return;
			}
			// Case is ignored, so "BUY" or "Buy" also match, and a null action matches nothing; the
			// extra is removed before starting billing, so later calls from onPostResume or the
			// delayed post do nothing.
			if (Constants.ACTION_BUY.equalsIgnoreCase(intent.getStringExtra(Constants.KEY_ACTION))) {
				intent.removeExtra(Constants.KEY_ACTION);
				startActivity(new Intent(this, BillingActivity.class));
			}
		}
	}
	
	@Override
	public boolean isNetworkAvailable() {
		return Wifi.isConnected(this);
	}
	
	@Override
	public void showNewVersionDialog(String newVersionName) {
		new MaterialDialog.Builder(this).title("New version available!")
				.content(String.format("A new version is available (%s).", newVersionName)).titleGravity(GravityEnum.CENTER)
				.contentGravity(GravityEnum.CENTER).backgroundColor(ContextCompat.getColor(this, R.color.primary))
				.positiveText("Update now").negativeText("MEH")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=garvavex.scarystories")));
						} catch (Exception ignored) {
						}
					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
			
			}
		}).show();
	}
	
	@Override
	public void showMainError() {
		try {
			// A missing drawer view or a failing Snackbar is ignored, so no error message appears.
			Snackbar.make(findViewById(R.id.drawer),
					"Loading database failed. Restart the application.", Snackbar.LENGTH_INDEFINITE).show();
		} catch (Exception ignored) {
		}
	}
	
	@Override
	protected void productLoaded(Inventory.Product product) {
		Timber.d("in apps: %d", product.getSkus().size());
		for (Sku sku : product.getSkus()) {
			// Only the SKU "extended_1" counts, and the loop stops at the first match; if it is
			// absent, setPurchased is never called.
			if (sku.id.code.equals("extended_1")) {
				Purchase purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED);
				// The purchase counts only if it exists in PURCHASED state and also passes
				// PurchaseHelper.isPurchaseValid.
				boolean purchased = purchase != null && PurchaseHelper.isPurchaseValid(purchase);
				setPurchased(purchased ? 1 : 0);
				if (purchased) {
					hideBuyButton();
				}
				break;
			}
		}
	}
	
	@Override
	protected void productLoadFailed() {
		super.productLoadFailed();
	}
	
	@Override
	protected void billingIsNotSupported() {
		super.billingIsNotSupported();
		// Unsupported billing is reported to the presenter as not purchased (0).
		setPurchased(0);
	}
	
	/**
	 * Takes 1 for purchased and 0 otherwise; the value is dropped when no presenter was injected.
	 */
	protected void setPurchased(int purchased) {
		if (presenter != null) {
			presenter.setPurchase(purchased);
		}
	}
}
