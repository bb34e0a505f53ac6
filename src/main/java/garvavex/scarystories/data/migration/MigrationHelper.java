/*
 * Copies reading and favourite flags from the old SQLite table into a Realm of per-story state.
 * Each SQLite row's first column holds a title, possibly with HTML markup. The title is stripped
 * of markup and matched by title against a story in storiesRealm. That story's URL then keys a
 * Story object in stateRealm, which is created if missing. Returns true once the cursor has been
 * walked, false if opening or querying the database throws.
 */
package garvavex.scarystories.data.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;

import garvavex.scarystories.entity.realm.Story;

import io.realm.Realm;

public class MigrationHelper {

    public static boolean migrate(Context context, Realm storiesRealm, Realm stateRealm){
        try{
            DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
            SQLiteDatabase database = dbOpenHelper.getReadableDatabase();

            String MY_QUERY = "select * from " + DbOpenHelper.TABLE_STORIESMIN;
            Cursor cursor = database.rawQuery(MY_QUERY, null);

            // On an empty table moveToFirst leaves the cursor after the last row, so the
            // isAfterLast check skips the do/while entirely.
            cursor.moveToFirst();

            if (!cursor.isAfterLast()){
                do{
                    try{
                        // Columns are read by position in creation order (id, readingState,
                        // favourite), and a flag counts as set only when its value is exactly 1.
                        String title = cursor.getString(0);
                        boolean isRead = cursor.getInt(1) == 1;
                        boolean isFavorite = cursor.getInt(2) == 1;

                        title = Html.fromHtml(title).toString();
                        Story story = storiesRealm.where(Story.class).equalTo(
                                Story.FIELD_TITLE, title).findFirst();
                        // Rows whose title matches no story are skipped without any write.
                        if (story != null){
                            Story realmStory = stateRealm.where(Story.class).equalTo(Story.FIELD_URL,
                                    story.getUrl()).findFirst();
                            stateRealm.beginTransaction();
                            if (realmStory == null){
                                realmStory = stateRealm.createObject(Story.class);
                                realmStory.setUrl(story.getUrl());
                            }
                            // Flags are only ever switched on, never cleared, so a true value
                            // already in stateRealm survives an old row holding 0.
                            if (isRead) realmStory.setRead(isRead);
                            if (isFavorite) realmStory.setFavorite(isFavorite);
                            stateRealm.commitTransaction();
                        }

                    } catch (Exception ignore){
                        // The failed row's transaction is cancelled so later rows can begin theirs.
                        if (stateRealm.isInTransaction()) stateRealm.cancelTransaction();
                    }
                }while (cursor.moveToNext());
            }
            cursor.close();
            dbOpenHelper.close();
            // A row that throws inside its own handler does not change this result; only failures
            // outside the per-row try return false.
            return true;
        } catch (Exception e){
            return false;
        }
    }
}
