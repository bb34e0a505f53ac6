/*
 * Prepares the story databases on whatever thread runs it and reports the outcome through
 * InitializeCallback. run first reads the stored version from storage. If that version is below 3,
 * it deletes the storage file. It then migrates an old SQLite database into the Realms when one
 * exists and copies user state from the state Realm into storage. Finally it counts stories: any
 * stories mean success with the version, and none mean an error.
 */
package garvavex.scarystories.data.impl;

import android.content.Context;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.RealmStorageProvider;
import garvavex.scarystories.data.migration.MigrationHelper;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.entity.realm.Version;

import io.realm.Realm;

import java.io.File;

import timber.log.Timber;

public class InitializeDatabaseRunnable implements Runnable {

    private Context context;
    private RealmStorageProvider realmStorageProvider;
    private File folder;
    private InitializeCallback callback;

    public InitializeDatabaseRunnable(Context context, RealmStorageProvider realmStorageProvider,
                                      InitializeCallback callback) {
        this.context = context;
        this.realmStorageProvider = realmStorageProvider;
        this.folder = context.getApplicationContext().getFilesDir();
        this.callback = callback;
    }

    @Override
    public void run() {
        int version = getVersion();

        if (version < 3) {
            // delete returns false when the file is absent. The version is read again afterwards,
            // so a stored 2 becomes whatever the storage now holds, or 0 if there is no Version
            // record.
            boolean removed = new File(folder, Constants.DATABASE_STORAGE).delete();

            Timber.d("Remove database: %s", removed);

            version = getVersion();
        }

        try {
            File dbFile = context.getDatabasePath("storiesMin.db");
            if (dbFile.exists()) {
                Timber.d("Sqlite database exists");

                Realm storage = realmStorageProvider.getStorage();
                Realm state = realmStorageProvider.getState();
                // The SQLite file is deleted only after a successful migration, so a failed
                // migration is tried again on the next run.
                if (MigrationHelper.migrate(context, storage, state)) {
                    dbFile.delete();
                }
                storage.close();
                state.close();
            }
        } catch (Exception ex) {
        }

        // Each getStorage call opens a new instance, closed here once it is used.
        Realm storage = realmStorageProvider.getStorage();
        Realm state = realmStorageProvider.getState();
        CopyStatesUtil.copyStates(storage, state);
        state.close();

        // The count is taken before close because the query needs the instance to be open.
        long count = storage.where(Story.class).count();
        storage.close();
        if (count > 0) {
            callback.onSuccess(version);
        } else {
            callback.onError();
        }
    }

    /**
     * Opens and closes its own storage instance and returns 0 when no Version record exists.
     */
    private int getVersion() {
        Realm sr = realmStorageProvider.getStorage();
        Version versionDb = sr.where(Version.class).findFirst();
        int version = 0;
        if (versionDb != null) {
            version = versionDb.getVersion();
        }
        sr.close();

        return version;
    }

    public interface InitializeCallback {
        void onSuccess(long version);

        void onError();
    }

}
