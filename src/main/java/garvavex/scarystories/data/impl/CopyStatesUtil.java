/*
 * Copies per-story user state (the read flag, favorite flag and vote) from the state Realm onto
 * the matching stories in the storage Realm, matching them by URL. Each story is written in its
 * own transaction, so a failure rolls back only that story and the loop goes on to the next.
 */
package garvavex.scarystories.data.impl;

import garvavex.scarystories.entity.realm.Story;

import io.realm.Realm;
import io.realm.RealmResults;

import timber.log.Timber;

public class CopyStatesUtil {

    public static void copyStates(Realm storage, Realm state) {
        try {
            RealmResults<Story> stories = state.where(Story.class).findAll();

            Timber.d("Copy stories states: %d", stories.size());

            for (Story story : stories) {
                try {
                    // findFirst returns null for state stories whose URL is not in storage, and
                    // those stories are skipped.
                    Story storyStorage = storage.where(Story.class).equalTo(Story.FIELD_URL, story.getUrl()).findFirst();

                    if (storyStorage != null) {
                        storage.beginTransaction();
                        storyStorage.setRead(story.isRead());
                        storyStorage.setFavorite(story.isFavorite());
                        storyStorage.setVote(story.getVote());
                        storage.commitTransaction();
                    }
                } catch (Exception ex) {
                    // Cancels the open transaction so that storage is not left mid-transaction
                    // when the next story begins one.
                    if (storage.isInTransaction()) storage.cancelTransaction();
                }
            }
        } catch (Exception ex) {
        }
    }
}
