/*
 * Checks remote config for a newer app release on the ThreadExecutor and reports its version name
 * on the post-execution thread, skipping a release already recorded in preferences. execute stores
 * the callback in a field and hands this object to the executor, which calls run. run parses a
 * comma-separated remote value, compares it with the installed build and saves the release key
 * before notifying. All executions on one instance share the callback field, so a later execute
 * replaces the callback that an earlier run will notify.
 */
package garvavex.scarystories.data.impl;

import garvavex.scarystories.BuildConfig;
import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GetNewAppVersionUseCaseImpl implements GetNewAppVersionUseCase {

    private CommonPreferences commonPreferences;
    private RemoteConfigModel remoteConfigModel;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private Callback callback;

    @Inject
    public GetNewAppVersionUseCaseImpl(RemoteConfigModel remoteConfigModel,
                                       CommonPreferences commonPreferences,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        this.remoteConfigModel = remoteConfigModel;
        this.commonPreferences = commonPreferences;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(final Callback callback) {
        this.callback = callback;

        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            String data = remoteConfigModel.getCurrentAppVersion();

            Timber.d("Current app version: %s", data);

            if (data != null && !data.isEmpty()) {
                // Expects exactly three parts. For example, "42,2.1,7" gives version code 42, name
                // "2.1" and app id 7, and any other part count is ignored.
                List<String> values = Arrays.asList(data.split(","));

                if (values.size() == 3) {
                    // A non-numeric code or id throws NumberFormatException, which the outer catch
                    // absorbs, so nothing is reported.
                    int versionCode = Integer.parseInt(values.get(0));
                    String versionName = values.get(1);
                    int appId = Integer.parseInt(values.get(2));

                    // Compared against the installed version code
                    if (versionCode > BuildConfig.VERSION_CODE) {
                        // The key joins the code and app id, e.g. "42_7". The name is left out, so
                        // a release renamed under the same code and id is not announced again.
                        String lastNewVersion = String.format("%d_%d", versionCode, appId);

                        // A null stored value compares unequal, so the first newer release is
                        // announced. The key is saved before notifying so that the same release is
                        // not reported on later runs.
                        if (!lastNewVersion.equals(commonPreferences.lastNewVersion().get())) {
                            commonPreferences.lastNewVersion().set(lastNewVersion);

                            notifyNewVersion(versionName);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    protected void notifyNewVersion(final String version) {
        // Posting moves the callback onto the post-execution thread rather than the executor
        // thread. The callback field is read when the posted task runs, not when it is posted.
        postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onNewVersion(version);
                }
            }
        });
    }
}
