/*
 * Builds ReaderPresenter with the app's StoriesModel, preferences and purchase model taken from
 * the ApplicationComponent. Its view and remote config are dynamic proxies over a Recorder that
 * logs each call as a name plus arguments. Asserts compare recorded calls and read stories back
 * from the two Realm instances that the storage provider returns from getStorage and getState. A
 * new presenter is made for each initialize while the view recorder is shared, so its list is
 * cleared wherever a step should see only its own calls.
 */
package garvavex.scarystories;

import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.di.component.ApplicationComponent;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.presenter.ReaderPresenter;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderPresenterTest {

    private static final String BUS = "https://stories.example/story/empty-bus";
    private static final String DOLL = "https://stories.example/story/doll-in-the-rain";
    private static final String ICE = "https://stories.example/story/footsteps-on-the-ice";

    /**
     * The running application's component, so these presenters use the same models and databases
     * as the app.
     */
    private final ApplicationComponent app =
            ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    private final Recorder view = new Recorder();
    /**
     * Only this recorder's frequency matters; its call list is never checked.
     */
    private final Recorder remoteConfig = new Recorder();

    @Test
    public void autoMarkAsReadOnlyFlipsUnreadStoriesAndTogglesFlipBothDatabases() {
        app.commonPreferences().markStoryAsReadAutomatically().set(true);
        presenter().initialize(BUS);
        // With auto-mark on, BUS opened unread becomes read in both databases and the menu is set
        // to read.
        assertTrue(read(app.realmStorageProvider().getStorage(), BUS) && read(app.realmStorageProvider().getState(), BUS));
        assertEquals(Arrays.asList("setMenuRead[true]"), view.calls("Read"));

        app.storiesModel().setStoryRead(DOLL, true);
        view.calls.clear();
        presenter().initialize(DOLL);
        assertTrue(read(app.realmStorageProvider().getStorage(), DOLL));
        // DOLL was already read, and initialize only sets the menu to read.
        assertEquals(Arrays.asList("setMenuRead[true]"), view.calls("Read"));

        app.commonPreferences().markStoryAsReadAutomatically().set(false);
        view.calls.clear();
        ReaderPresenter presenter = presenter();
        presenter.initialize(ICE);
        // With auto-mark off, ICE stays unread after initialize.
        assertFalse(read(app.realmStorageProvider().getStorage(), ICE));
        presenter.toggleRead();
        presenter.toggleRead();
        presenter.toggleFavorite();
        presenter.toggleFavorite();
        // Trace: initialize sets false; the first toggle sets true and notifies true; the second
        // sets false and notifies false. The favourite toggles follow the same pattern.
        assertEquals(Arrays.asList("setMenuRead[false]", "setMenuRead[true]", "notifyStoryRead[true]",
                "setMenuRead[false]", "notifyStoryRead[false]"), view.calls("Read"));
        assertEquals(Arrays.asList("setMenuFavorite[false]", "setMenuFavorite[true]", "notifyStoryFavorite[true]",
                "setMenuFavorite[false]", "notifyStoryFavorite[false]"), view.calls("Favorite"));
        Story state = app.realmStorageProvider().getState().where(Story.class).equalTo("url", ICE).findFirst();
        // After two toggles of each flag, both flags are off in the state database and the story
        // is unread in storage.
        assertFalse(state.isRead() || state.isFavorite() || read(app.realmStorageProvider().getStorage(), ICE));

        // a story that fails to load leaves the toggles and shares doing nothing
        view.calls.clear();
        presenter = presenter();
        presenter.initialize("https://stories.example/story/missing");
        presenter.toggleRead();
        presenter.toggleFavorite();
        presenter.shareLink();
        presenter.shareText();
        // For the missing story, initialize records only the two display calls with false, and
        // nothing else is recorded.
        assertEquals(Arrays.asList("keepScreenOn[false]", "hardwareAcceleration[false]"), view.calls);
    }

    @Test
    public void readerAdsNeverAtFrequencyZeroAndOnlyForUnpaidUsers() {
        // At frequency 0, even 500 initializations show no ads.
        for (int i = 0; i < 500; i++) {
            presenter().initialize(BUS);
        }
        assertEquals(0, view.calls("showAds").size());
        // At frequency 100, a single initialization here records one showAds call.
        remoteConfig.frequency = 100;
        presenter().initialize(BUS);
        assertEquals(1, view.calls("showAds").size());
        // A stored purchase of 1 adds no further showAds call, so the count stays at 1.
        app.purchaseStorageModel().purchase().set(1);
        presenter().initialize(BUS);
        assertEquals(1, view.calls("showAds").size());
    }

    private ReaderPresenter presenter() {
        ReaderPresenter presenter = new ReaderPresenter(app.storiesModel(), app.commonPreferences(),
                app.purchaseStorageModel(), remoteConfig.as(RemoteConfigModel.class));
        presenter.setView(view.as(ReaderPresenter.View.class));
        return presenter;
    }

    private static boolean read(Realm realm, String url) {
        return realm.where(Story.class).equalTo("url", url).findFirst().isRead();
    }

    /** Records the calls made on an interface; the ads frequency is its only answer. */
    private static final class Recorder implements InvocationHandler {
        final List<String> calls = new ArrayList<>();
        long frequency;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Stored as the name plus Arrays.toString of the arguments, for example
            // "setMenuRead[true]"; calls without arguments are stored as the name alone.
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            // Methods returning long get the frequency, and every other method gets null.
            return method.getReturnType() == long.class ? frequency : null;
        }

        <T> T as(Class<T> type) {
            // The proxy implements only the given interface and is loaded by that interface's
            // class loader.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        /** The calls of the methods whose name holds the part. */
        List<String> calls(String part) {
            List<String> found = new ArrayList<>();
            for (String call : calls) {
                // Only the name part before "[" is matched, so argument text cannot match;
                // "notifyStoryRead[true]" matches "Read", while "setMenuFavorite[false]" does not.
                if (call.split("\\[")[0].contains(part)) {
                    found.add(call);
                }
            }
            return found;
        }
    }
}
