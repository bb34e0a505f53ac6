/*
 * Checks new-version announcements in two ways. End to end, a properties file is written,
 * FirebaseRemoteConfig.FILE_PROPERTY is pointed at it and the config is fetched and activated, and
 * then MainActivity starts offline and online. Directly, GetNewAppVersionUseCaseImpl runs with
 * executors that run at once and a RemoteConfigModel that serves whatever string the test puts in
 * a one-element array. The served value has three comma-separated fields, and the second is the
 * version that is shown. Remote config state is shared by the process, so the @After step empties
 * it and clears the property.
 */
package garvavex.scarystories;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.impl.GetNewAppVersionUseCaseImpl;
import garvavex.scarystories.data.preferences.CommonPreferencesImpl;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;
import garvavex.scarystories.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14: the new version notice from remote config, and the rules of GetNewAppVersionUseCaseImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeNewVersionTest {

    /**
     * The Robolectric application, used for system services, the files directory and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRemoteConfig() throws IOException {
        // The remote-config stand-in is one instance per process: leave it with no values.
        serveConfig("");
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void newerVersionShowsDialogWhenOnline() throws Exception {
        // 21040000 is above 21030201, the smallest first field announced in the direct test below.
        serveConfig("current_app_version=21040000,3.3,7\n");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // Offline: the app starts but announces nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppDriver.waitForStoryTitles(offline);
        // No dialog at all has been created in this test so far.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The check completes asynchronously, so the looper is idled until a dialog exists.
        AppDriver.idleUntil(new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // texts walks every view of the dialog, so the message is found whichever view holds it.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("A new version is available (3.3)."));
    }

    @Test
    public void onlyNewerWellFormedVersionsAnnouncedOnce() {
        // A one-element array lets the anonymous RemoteConfigModel read each value the loops
        // assign.
        final String[] served = new String[1];
        final List<String> announced = new ArrayList<>();
        GetNewAppVersionUseCase useCase = newVersionUseCase(served);
        GetNewAppVersionUseCase.Callback callback = new GetNewAppVersionUseCase.Callback() {
            @Override
            public void onNewVersion(String version) {
                announced.add(version);
            }
        };
        // Every value here is refused: 21030200 and 21020000 are not above the threshold, and the
        // rest are an empty string, a non-numeric first field, two fields, four fields and a
        // non-numeric third field.
        for (String value : Arrays.asList("21030200,3.2,1", "21020000,3.1,1", "", "x,3.4,1", "21040000,3.4",
                "21040000,3.4,1,2", "21040000,3.4,y")) {
            served[0] = value;
            useCase.execute(callback);
        }
        assertEquals(Collections.<String>emptyList(), announced);

        // Announced values: 3.3 once although it is served twice, 21040000,3.4,1 once, and 3.4
        // again when only the third field changes to 2, which gives [3.3, 3.4, 3.4].
        for (String value : Arrays.asList("21030201,3.3,1", "21030201,3.3,1", "21040000,3.4,1", "21040000,3.4,1",
                "21040000,3.4,2")) {
            served[0] = value;
            useCase.execute(callback);
        }
        assertEquals(Arrays.asList("3.3", "3.4", "3.4"), announced);
    }

    private GetNewAppVersionUseCase newVersionUseCase(final String[] served) {
        RemoteConfigModel remoteConfig = new RemoteConfigModel() {
            @Override
            public void fetch() {
            }

            @Override
            public long getAdsFrequencyReader() {
                return 0;
            }

            @Override
            public String getCurrentInApp() {
                return "";
            }

            @Override
            public String getCurrentAppVersion() {
                return served[0];
            }
        };
        ThreadExecutor sameThread = new ThreadExecutor() {
            @Override
            public void execute(Runnable runnable) {
                // Running inline means execute returns only after the callback, so the assert can
                // follow the loop directly.
                runnable.run();
            }
        };
        PostExecutionThread postNow = new PostExecutionThread() {
            @Override
            public void post(Runnable runnable) {
                runnable.run();
            }
        };
        return new GetNewAppVersionUseCaseImpl(remoteConfig,
                new CommonPreferencesImpl(PreferenceManager.getDefaultSharedPreferences(app)), sameThread, postNow);
    }

    private void serveConfig(String properties) throws IOException {
        File file = new File(app.getFilesDir(), "remote-config.properties");
        // FileWriter replaces the file's contents on each call, and close flushes them before the
        // config reads the file.
        FileWriter writer = new FileWriter(file);
        writer.write(properties);
        writer.close();
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getAbsolutePath());
        // As on a device that received this config on an earlier run.
        FirebaseRemoteConfig.getInstance().fetch();
        // activate makes the fetched values the ones that getters return.
        FirebaseRemoteConfig.getInstance().activate();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // TextView is checked before ViewGroup, and children are visited depth first in child
        // order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
