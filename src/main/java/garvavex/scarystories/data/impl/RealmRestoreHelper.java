/*
 * Restores the storage database by copying the bundled asset of the same name into the given
 * directory, overwriting any file already there. restore opens the asset and returns true only if
 * the whole copy finishes. A missing asset or any I/O error returns false.
 */
package garvavex.scarystories.data.impl;

import android.content.Context;

import garvavex.scarystories.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class RealmRestoreHelper {

    private Context context;
    private File databasePath;

    public RealmRestoreHelper(Context context, File databasePath) {
        this.context = context;
        this.databasePath = databasePath;
    }

    public boolean restore() {
        try {
            Timber.d("Start restoring database");

            return copyBundledRealmFile(context.getAssets().open(Constants.DATABASE_STORAGE), Constants.DATABASE_STORAGE);
        } catch (Exception ex) {
            return false;
        }
    }

    private boolean copyBundledRealmFile(InputStream inputStream, String outFileName) {
        try {
            // Copies in 1024-byte chunks, so a 3000-byte asset takes three reads of 1024, 1024 and
            // 952 bytes.
            int size = 1024;

            File file = new File(databasePath, outFileName);
            // Both streams are closed on success and on failure.
            try (InputStream in = inputStream; FileOutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[size];
                int read;
                // read returns -1 at the end of the stream, which stops the loop.
                while ((read = in.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }

        Timber.d("Restoring database succeeded");

        return true;
    }
}
