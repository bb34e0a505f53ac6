/*
 * Opens or creates a local SQLite database with one table of per-story rows: a text id plus
 * integer reading-state and favourite flags, both NOT NULL and defaulting to 0. The Android helper
 * calls onCreate when the file has no schema yet and onUpgrade when the stored version is below
 * DATABASE_VERSION. An upgrade drops the table and rebuilds it empty.
 */
package garvavex.scarystories.data.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String TABLE_STORIESMIN = "storMin";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_STATE = "readingState";
    public static final String COLUMN_FAVOURITE = "favourite";

    public static final String DATABASE_NAME = "storiesMin.db";
    /**
     * Raising this above the version stored on a device makes the helper run onUpgrade on next
     * open, which discards every row.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_STORIESMIN + "(" + COLUMN_ID + " TEXT, "
            + COLUMN_STATE + " integer NOT NULL DEFAULT(0), "
            + COLUMN_FAVOURITE + " integer NOT NULL DEFAULT(0) );";

    public DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DbOpenHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent; onCreate then rebuilds
        // the same schema, so no old rows survive.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STORIESMIN);
        onCreate(db);
    }
}
