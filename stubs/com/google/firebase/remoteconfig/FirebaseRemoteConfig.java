/*
 * Stand-in for Firebase Remote Config (hosted service, not available here). Its "server" is a
 * Java properties file (key=value lines) named by the system property "remoteconfig.file".
 * The values in that file count as already activated when the instance is created (a device keeps
 * its last config); fetch() reads the file again and activate() applies what was fetched. With no
 * property or no readable file, fetch() fails as when offline. A missing key gives its default
 * from setDefaultsAsync, else 0 / "".
 * Tasks are those of the real play-services-tasks library.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private volatile Properties activeValues = new Properties();
    private volatile Properties fetchedValues;
    private volatile Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
        try {
            activeValues = readServerFile();
        } catch (IOException ignored) {
            // No config was ever received: every key gives its default.
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        try {
            fetchedValues = readServerFile();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Applies the last fetched values; the result is false when there was nothing to apply.
     */
    public Task<Boolean> activate() {
        Properties fetched = fetchedValues;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activeValues = fetched;
        fetchedValues = null;
        return Tasks.forResult(true);
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    private String value(String key) {
        String value = activeValues.getProperty(key);
        Object fallback = defaults.get(key);
        return value != null || fallback == null ? value : fallback.toString();
    }

    private static Properties readServerFile() throws IOException {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            throw new IOException("Remote config server unreachable (offline)");
        }
        Properties values = new Properties();
        InputStream in = new FileInputStream(path);
        try {
            values.load(in);
        } finally {
            in.close();
        }
        return values;
    }
}
