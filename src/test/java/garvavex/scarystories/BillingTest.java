/*
 * Drives the support screen and the main screen under Robolectric by handing each activity a
 * hand-built Inventory.Product through its private productLoaded method, as if the store had
 * answered. It then checks the buy button, the "purchase" preference and the user properties
 * written to the log under the FirebaseAnalytics tag. The helpers build Sku, Purchase and Product
 * objects through reflection with setAccessible. Preferences and log lines persist within a test,
 * so several asserts depend on the order of steps: a value is waited for before the next product
 * arrives, and the log is cleared between two starts.
 */
package garvavex.scarystories;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.util.PurchaseHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12 and 20: the support screen with no store on the device, the paid path driven by the
 * billing callback, the purchase rules, and the user properties sent at start.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void supportScreenWithoutStoreIsNotSupportedAndResetsThePurchaseFlag() throws Exception {
        // The flag is set to 1 first, so the later 0 shows that the screen wrote it when billing
        // proved unsupported, rather than a default being read.
        prefs().edit().putInt("purchase", 1).commit();
        final BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        final Button buy = billing.findViewById(R.id.buy);
        // The unsupported answer arrives asynchronously, so the looper is idled until the label
        // changes; asserting right after setup would race it.
        AppDriver.idleUntil(new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return "NOT SUPPORTED".contentEquals(buy.getText());
            }
        });
        assertFalse(buy.isEnabled());
        assertEquals(0, prefs().getInt("purchase", -1));
        // The message is looked up in the window's decor view by the Material snackbar text id,
        // because the snackbar is not part of the activity layout.
        TextView message = billing.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Billing is not supported", message.getText().toString());
    }

    @Test
    public void validPurchaseHidesBuyButtonAndUnlocksSortingByLength() throws Exception {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // EXTENDED_1 in PURCHASED state is a valid purchase, so the screen labels the button
        // PURCHASED and stores 1.
        productLoaded(billing, product(Constants.EXTENDED_1, Purchase.State.PURCHASED));
        assertEquals("PURCHASED", ((Button) billing.findViewById(R.id.buy)).getText().toString());
        assertEquals(1, prefs().getInt("purchase", -1));

        ActivityController<MainActivity> controller = ScreensTest.start();
        MainActivity main = controller.get();
        // Waiting for the value sent at start, before the product arrives, makes sure the later
        // "1" is the last line property() finds and not one logged earlier.
        waitForProperty("purchase", "0");
        productLoaded(main, product(Constants.EXTENDED_1, Purchase.State.PURCHASED));
        assertEquals(View.GONE, main.findViewById(R.id.buy).getVisibility());
        assertEquals("1", property("purchase"));

        // back from the support screen, the list asks again and length sorting goes through
        controller.pause().resume();
        shadowOf(main).clickMenuItem(R.id.action_sort_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // The sort options open in a popup window, reached through the application shadow's latest
        // popup rather than through the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.length).performClick();
        // Only the first three titles are compared, and their order is the length order that this
        // test expects to be unlocked.
        assertEquals(Arrays.asList("Empty Bus", "Footsteps on the Ice", "Breathing Under the Floor"),
                AppDriver.waitForStoryTitles(main).subList(0, 3));
    }

    @Test
    public void purchaseCountsOnlyForTheExtendedSkusInPurchasedState() throws Exception {
        // Cases: null is rejected, both extended skus count when PURCHASED, a REFUNDED state does
        // not, and the MAIN sku never counts even when purchased.
        assertFalse(PurchaseHelper.isPurchaseValid(null));
        assertTrue(PurchaseHelper.isPurchaseValid(purchase(Constants.EXTENDED, Purchase.State.PURCHASED)));
        assertTrue(PurchaseHelper.isPurchaseValid(purchase(Constants.EXTENDED_1, Purchase.State.PURCHASED)));
        assertFalse(PurchaseHelper.isPurchaseValid(purchase(Constants.EXTENDED_1, Purchase.State.REFUNDED)));
        assertFalse(PurchaseHelper.isPurchaseValid(purchase(Constants.MAIN, Purchase.State.PURCHASED)));

        // a refunded purchase leaves the offer open: the backup price with its discount
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        productLoaded(billing, product(Constants.EXTENDED_1, Purchase.State.REFUNDED));
        Button buy = billing.findViewById(R.id.buy);
        assertTrue(buy.isEnabled());
        // The product prices EXTENDED at $2.00 (2,000,000 micros) and EXTENDED_1 at $1.00, so the
        // label pairs them with -50%, because 1.00 is half of 2.00. The label is also the
        // assertion message, so a failure prints it.
        assertTrue(buy.getText().toString(), buy.getText().toString().contains("-50% $2.00 $1.00"));
        // The default of -1 tells a stored 0 apart from a flag that was never written.
        assertEquals(0, prefs().getInt("purchase", -1));
    }

    @Test
    public void startSendsReadAndFavouriteCountsAndThePurchaseFlag() throws Exception {
        ScreensTest.start();
        StoriesModel model = ScreensTest.component().storiesModel();
        // Two reads and one favourite give the counts 2 and 1 expected below.
        model.setStoryRead(ScreensTest.ATTIC, true);
        model.setStoryRead(ScreensTest.LULLABY, true);
        model.setStoryFavorite(ScreensTest.BUS, true);
        // Clearing the log drops the first start's properties, so the values read next come only
        // from the second start.
        ShadowLog.clear();

        ScreensTest.start();
        // The counts are read straight after the purchase flag appears, so they must already have
        // been sent by the time it is.
        waitForProperty("purchase", "0");
        assertEquals("2", property("stories_read"));
        assertEquals("1", property("stories_favorite"));
    }

    /**
     * The Robolectric application's default preferences, the store in which the "purchase" flag is
     * asserted throughout.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The last value the FirebaseAnalytics stand-in was given for the user property. */
    static String property(String name) {
        // Scans every line so the last match wins, and returns null if the property was never set;
        // for example, "setUserProperty purchase=1" yields "1".
        String value = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("setUserProperty " + name + "=")) {
                value = item.msg.substring(item.msg.indexOf('=') + 1);
            }
        }
        return value;
    }

    static void waitForProperty(final String name, final String value) throws InterruptedException {
        AppDriver.idleUntil(new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // property may return null, so equals is called on the expected value.
                return value.equals(property(name));
            }
        });
    }

    /** What the billing callback hands the activity once the store has answered. */
    static void productLoaded(Object activity, Inventory.Product product) throws Exception {
        // getDeclaredMethod searches only the runtime class itself, so both BillingActivity and
        // MainActivity must declare productLoaded. Idling afterwards runs the UI work it posts
        // before the caller asserts.
        Method method = activity.getClass().getDeclaredMethod("productLoaded", Inventory.Product.class);
        method.setAccessible(true);
        method.invoke(activity, product);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Inventory.Product product(String sku, Purchase.State state) throws Exception {
        Constructor<Inventory.Product> constructor =
                Inventory.Product.class.getDeclaredConstructor(String.class, boolean.class);
        constructor.setAccessible(true);
        Inventory.Product product = constructor.newInstance(ProductTypes.IN_APP, true);
        // Both extended skus are always priced, whichever sku the purchase names, so the screen
        // has both prices for its discount label.
        List<Sku> skus = Arrays.asList(sku(Constants.EXTENDED, "$2.00", 2000000),
                sku(Constants.EXTENDED_1, "$1.00", 1000000));
        // The product carries exactly one purchase, for the given sku and state, in a resizable
        // list.
        List<Purchase> purchases = new ArrayList<>(Arrays.asList(purchase(sku, state)));
        invoke(product, "setSkus", skus);
        invoke(product, "setPurchases", purchases);
        return product;
    }

    static Sku sku(String code, String price, long micros) {
        // Sku.Price counts in micros: 2000000 micros is 2.00 USD.
        return new Sku(ProductTypes.IN_APP, code, price, new Sku.Price(micros, "USD"), code, "Extended",
                "", Sku.Price.EMPTY, "", "", "", 0);
    }

    static Purchase purchase(String sku, Purchase.State state) throws Exception {
        Constructor<Purchase> constructor = Purchase.class.getDeclaredConstructor(String.class, String.class,
                String.class, long.class, int.class, String.class, String.class, boolean.class, String.class,
                String.class);
        constructor.setAccessible(true);
        // state.id gives the int that the constructor takes for the state.
        return constructor.newInstance(sku, "order", "garvavex.scarystories", 0L, state.id, "", "token",
                false, "", "");
    }

    static void invoke(Object target, String name, List<?> value) throws Exception {
        // The setter is found by its exact parameter type, List.class.
        Method method = target.getClass().getDeclaredMethod(name, List.class);
        method.setAccessible(true);
        method.invoke(target, value);
    }
}
