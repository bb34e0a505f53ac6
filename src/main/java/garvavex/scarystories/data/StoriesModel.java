/*
 * Declares the story data operations. Reads hand their result to a callback's onSuccess or onError
 * instead of returning it, while writes for favorite, read, vote and history changes return
 * nothing. Lists arrive as Realm query results of stories, categories or history records, and they
 * stay bound to the Realm they were queried from. Story lookups take the story id as a string, and
 * history entries pair an id with a long read date.
 */
package garvavex.scarystories.data;

import garvavex.scarystories.entity.StatisticsCategory;
import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.entity.realm.HistoryRecord;
import garvavex.scarystories.entity.realm.Story;

import io.realm.RealmResults;

import java.util.List;

public interface StoriesModel {

    void getStoriesForCategory(String category, String keyword, StoriesCallback callback);

    void getStoriesForCategory(String category, StoriesCallback callback);

    void getStories(StoriesCallback callback);

    void getStories(String category, StoriesCallback callback);

    void getFavorites(StoriesCallback callback);

    void getFavorites(String category, StoriesCallback callback);

    void getStoryById(String storyId, StoryCallback callback);

    void setStoryFavorite(String storyId, boolean favorite);

    void setStoryRead(String storyId, boolean read);

    void getCategories(CategoriesCallback callback);

    void setStoryVote(String storyId, long vote);

    void getHistory(HistoryCallback callback);

    void addToHistory(String storyId, long readDate);

    void getStatistics(StatisticsCallback statisticsCallback);

    void getSimpleStatistics(SimpleStatisticsCallback simpleStatisticsCallback);

    void removeFromHistory(String storyId);

    void clearHistory();

    void initializeDatabase(DatabaseCallback callback);

    interface StoriesCallback {

        void onSuccess(RealmResults<Story> list);

        void onError();

    }

    /**
     * Carries a single-story result, as used by getStoryById.
     */
    interface StoryCallback {

        void onSuccess(Story story);

        void onError();
    }

    interface CategoriesCallback {

        void onSuccess(RealmResults<Category> list);

        void onError();

    }

    interface HistoryCallback {

        void onSuccess(RealmResults<HistoryRecord> list);

        void onError();
    }

    interface StatisticsCallback {
        /**
         * Returns counts of all, read, unread, favorite and voted stories, plus a breakdown for
         * each category.
         */
        void onSuccess(long allStories, long readStories, long unreadStories, long favoriteStories, long votedStories,
                       List<StatisticsCategory> statisticsCategoryList);

        void onError();
    }

    interface SimpleStatisticsCallback {
        /**
         * Same five counts as StatisticsCallback.onSuccess, without the per-category breakdown.
         */
        void onSuccess(long allStories, long readStories, long unreadStories, long favoriteStories, long votedStories);

        void onError();
    }

    /**
     * Used by initializeDatabase, with onReady for success and onError for any other outcome.
     */
    interface DatabaseCallback {
        void onReady();

        void onError();
    }

}
