/*
 * Serves the app's story lists, single stories, statistics, categories and reading history from
 * two Realm databases reached through the storage provider: getStorage() holds the story catalogue
 * and getState() holds per-story user flags and history records. Every list request funnels into
 * processQuery, which applies the saved read filter, sort field and sort order from
 * CommonPreferences, runs the query asynchronously and reports one result to the latest callback.
 * The favorite, read and vote setters write the same value to both realms in separate async
 * transactions. initializeDatabase runs setup on the ThreadExecutor and hands its outcome back
 * through the PostExecutionThread.
 */
package garvavex.scarystories.data.impl;

import android.content.Context;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.StatisticsCategory;
import garvavex.scarystories.entity.filter.ReadType;
import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.entity.realm.HistoryRecord;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.entity.sort.SortOrder;
import garvavex.scarystories.entity.sort.SortType;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Stories model implementation.
 */

public class StoriesModelImpl implements StoriesModel {

	private Context context;

	private PostExecutionThread uiThread;

	private ThreadExecutor threadExecutor;

	private CommonPreferences commonPreferences;

	private RealmStorageProviderImpl realmStorageProvider;

	/**
	 * Starts at 0 and is replaced by the version the setup reports; once it reaches 3 or more,
	 * initializeDatabase returns at once.
	 */
	private long currentVersion; // 0,1,2 - old version

	@Inject
	public StoriesModelImpl(Context context, PostExecutionThread uiThread,
							ThreadExecutor threadExecutor,
							CommonPreferences commonPreferences,
							RealmStorageProviderImpl realmStorageProvider) {

		this.context = context;

		this.uiThread = uiThread;

		this.threadExecutor = threadExecutor;

		this.commonPreferences = commonPreferences;

		this.realmStorageProvider = realmStorageProvider;

		this.currentVersion = 0;
	}

	@Override
	public void initializeDatabase(final DatabaseCallback callback) {

		// After setup has reported version 3 or above, later calls answer immediately without
		// scheduling another run.
		if (currentVersion >= 3) {
			callback.onReady();
			return;
		}

		threadExecutor.execute(new InitializeDatabaseRunnable(context, realmStorageProvider,
				new InitializeDatabaseRunnable.InitializeCallback() {
			@Override
			public void onSuccess(final long version) {
				// Both outcomes are posted to the UI thread, so currentVersion is only written
				// there and the caller's callback runs there too.
				uiThread.post(new Runnable() {
					@Override
					public void run() {
						currentVersion = version;
						callback.onReady();
						Timber.i("database ready");
					}
				});
			}

			@Override
			public void onError() {
				uiThread.post(new Runnable() {
					@Override
					public void run() {
						callback.onError();
					}
				});
			}
		}));
	}

	@Override
	public void getStories(final StoriesCallback callback) {
		processQuery(getStoriesQuery(), callback);
	}

	@Override
	public void getStories(String filter, final StoriesCallback callback) {
		processQuery(filterByTitle(getStoriesQuery(), filter), callback);
	}

	@Override
	public void getFavorites(final StoriesCallback callback) {
		processQuery(getFavoritesQuery(), callback);
	}

	@Override
	public void getFavorites(String filter, final StoriesCallback callback) {
		processQuery(filterByTitle(getFavoritesQuery(), filter), callback);
	}

	/**
	 * Every list query starts from the storage realm, not the state realm.
	 */
	private RealmQuery<Story> getStoriesQuery() {
		return realmStorageProvider.getStorage().where(Story.class);
	}

	private RealmQuery<Story> getFavoritesQuery() {
		return getStoriesQuery().equalTo(Story.FIELD_FAVORITE, true);
	}

	/**
	 * Case-insensitive substring match: a filter of "ma" matches any title containing "Ma" or "MA"
	 * anywhere in it.
	 */
	private RealmQuery<Story> filterByTitle(RealmQuery<Story> query, String filter) {
		return query.contains(Story.FIELD_TITLE, filter, Case.INSENSITIVE);
	}

	/**
	 * Holds the most recent async result set and its callback; processQuery replaces both, so only
	 * one list request is live at a time.
	 */
	private RealmResults<Story> storiesResultAsync;

	private StoriesCallback storiesCallback;

	private void processQuery(RealmQuery<Story> query, StoriesCallback callback) {
		// Detaching the previous result's listener stops an older, slower query from reporting to
		// the new callback.
		if (storiesResultAsync != null) storiesResultAsync.removeAllChangeListeners();
		storiesCallback = callback;

		int filterById = commonPreferences.readType().get();
		RealmQuery<Story> filterQuery = query;
		// With ReadType.READ only read stories are kept; any other value except ALL keeps only
		// unread ones.
		if (filterById != ReadType.ALL) {
			filterQuery = query.equalTo(Story.FIELD_READ, (filterById == ReadType.READ));
		}

		int sortById = commonPreferences.sortType().get();
		String sortByKey = "";
		// Maps the saved sort choice to a Story field name; for example SortType.RATING sorts by
		// Story.FIELD_RATING.
		switch (sortById) {
			case SortType.TITLE:
				sortByKey = Story.FIELD_TITLE;
				break;
			case SortType.DATE:
				sortByKey = Story.FIELD_TIME;
				break;
			case SortType.RATING:
				sortByKey = Story.FIELD_RATING;
				break;
			case SortType.LENGTH:
				sortByKey = Story.FIELD_LENGTH;
				break;
			case SortType.VOTES:
				sortByKey = Story.FIELD_VOTES;
				break;
		}

		int sortByOrderId = commonPreferences.sortOrder().get();
		// Only SortOrder.ASC gives ascending order; any other stored value sorts descending.
		Sort sort = sortByOrderId == SortOrder.ASC ? Sort.ASCENDING : Sort.DESCENDING;

		// findAllAsync returns at once and loads the results later; the listener fires when they
		// are ready.
		storiesResultAsync = filterQuery.sort(sortByKey, sort).findAllAsync();
		storiesResultAsync.addChangeListener(changeListener);
	}

	/**
	 * Removes itself on the first change, so each processQuery call delivers one result and no
	 * later live updates.
	 */
	private RealmChangeListener<RealmResults<Story>> changeListener = new RealmChangeListener<RealmResults<Story>>() {
		@Override
		public void onChange(RealmResults<Story> element) {
			storiesResultAsync.removeAllChangeListeners();
			storiesCallback.onSuccess(element);
		}
	};

	@Override
	public void getStoryById(String id, StoryCallback callback) {
		// The URL serves as the story id; the lookup runs synchronously on the caller's thread.
		Story story = realmStorageProvider.getStorage().where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
		if (story != null) {
			callback.onSuccess(story);
		} else {
			callback.onError();
		}
	}

	@Override
	public void setStoryFavorite(final String id, final boolean favorite) {
		// The catalogue row is updated only if a story with this URL exists there.
		realmStorageProvider.getStorage().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story != null) {
					story.setFavorite(favorite);
				}
			}
		});
		// The state realm gets a stub Story keyed by URL when none exists, so the flag is kept
		// even when the catalogue has no matching row.
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story == null) {
					story = realm.createObject(Story.class);
					story.setUrl(id);
				}
				story.setFavorite(favorite);
			}
		});
	}

	@Override
	public void setStoryRead(final String id, final boolean read) {
		// Same two-realm pattern as setStoryFavorite: update the catalogue row if present, then
		// create or update the state realm's row.
		realmStorageProvider.getStorage().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story != null) {
					story.setRead(read);
				}
			}
		});
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story == null) {
					story = realm.createObject(Story.class);
					story.setUrl(id);
				}
				story.setRead(read);
			}
		});
	}

	@Override
	public void setStoryVote(final String id, final long vote) {
		// Same two-realm pattern again, storing the vote value in both realms.
		realmStorageProvider.getStorage().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story != null) {
					story.setVote(vote);
				}
			}
		});
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, id).findFirst();
				if (story == null) {
					story = realm.createObject(Story.class);
					story.setUrl(id);
				}
				story.setVote(vote);
			}
		});
	}

	@Override
	public void getSimpleStatistics(final SimpleStatisticsCallback callback) {

		// All counts are taken synchronously from the storage realm.
		long total = realmStorageProvider.getStorage().where(Story.class).count();

		long read = realmStorageProvider.getStorage().where(Story.class).equalTo(Story.FIELD_READ, true).count();

		// Unread is derived rather than counted: 120 stories with 45 read gives 75 unread.
		long unread = total - read;

		long favorites = realmStorageProvider.getStorage().where(Story.class).equalTo(Story.FIELD_FAVORITE, true).count();

		// A story counts as voted only when its vote is above 0.
		long voted = realmStorageProvider.getStorage().where(Story.class).greaterThan(Story.FIELD_VOTE, 0).count();

		// A null callback is allowed; the counts are then discarded.
		if (callback != null) {
			callback.onSuccess(total, read, unread, favorites, voted);
		}
	}

	@Override
	public void getStatistics(final StatisticsCallback callback) {

		long total = realmStorageProvider.getStorage().where(Story.class).count();

		long read = realmStorageProvider.getStorage().where(Story.class).equalTo(Story.FIELD_READ, true).count();

		long unread = total - read;

		long favorites = realmStorageProvider.getStorage().where(Story.class).equalTo(Story.FIELD_FAVORITE, true).count();

		long voted = realmStorageProvider.getStorage().where(Story.class).greaterThan(Story.FIELD_VOTE, 0).count();

		// Categories come alphabetically by title, each with its own total, read and derived
		// unread counts.
		RealmResults<Category> categories = realmStorageProvider.getStorage().where(Category.class).sort(Category.FIELD_TITLE).findAll();

		List<StatisticsCategory> statisticsCategories = new ArrayList<>();
		for (Category category : categories) {
			int categoryTotal = category.getStories().size();
			// Counts read stories within this category's linked list only, not the whole
			// catalogue.
			int categoryRead = (int) category.getStories().where().equalTo(Story.FIELD_READ, true).count();
			statisticsCategories.add(new StatisticsCategory(category.getTitle(), categoryTotal, categoryRead, categoryTotal - categoryRead));

			// The debug line counts unread stories directly, so it can be set against the derived
			// value above.
			Timber.d("%s: %d, %d, %d", category.getTitle(), category.getStories().size(),
					category.getStories().where().equalTo(Story.FIELD_READ, true).count(),
					category.getStories().where().equalTo(Story.FIELD_READ, false).count());
		}

		if (callback != null) {
			callback.onSuccess(total, read, unread, favorites, voted, statisticsCategories);
		}
	}

	@Override
	public void getCategories(CategoriesCallback callback) {
		// Hands the sorted results to the callback synchronously on the calling thread.
		RealmResults<Category> categories = realmStorageProvider.getStorage()
				.where(Category.class).sort(Category.FIELD_TITLE).findAll();

		callback.onSuccess(categories);
	}

	@Override
	public void getStoriesForCategory(String categoryTitle, StoriesCallback callback) {
		processQuery(getStoriesForCategoryQuery(categoryTitle), callback);
	}

	@Override
	public void getStoriesForCategory(String categoryTitle, String filter, StoriesCallback callback) {
		processQuery(filterByTitle(getStoriesForCategoryQuery(categoryTitle), filter), callback);
	}

	/**
	 * Stories are reached through the category's own list, so the read filter and sort in
	 * processQuery apply only within that category.
	 */
	private RealmQuery<Story> getStoriesForCategoryQuery(String categoryTitle) {
		Category category = realmStorageProvider.getStorage()
				.where(Category.class).equalTo(Category.FIELD_TITLE, categoryTitle).findFirst();

		return category.getStories().where();
	}

	@Override
	public void getHistory(HistoryCallback callback) {
		// History records live in the state realm and come back newest first by their stored time.
		callback.onSuccess(realmStorageProvider.getState().where(HistoryRecord.class)
				.sort(HistoryRecord.FIELD_TIME, Sort.DESCENDING).findAll());
	}

	/**
	 * One record per story, keyed by its url and linked to the state realm's story, which gets the
	 * listing fields from the storage realm so the history row can show them. A later visit keeps
	 * the latest time.
	 */
	@Override
	public void addToHistory(final String url, final long time) {
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				Story story = realm.where(Story.class).equalTo(Story.FIELD_URL, url).findFirst();
				if (story == null) {
					story = realm.createObject(Story.class);
					story.setUrl(url);
				}
				// The storage realm is opened on this worker thread, where the transaction runs.
				Realm storage = realmStorageProvider.getStorage();
				Story source = storage.where(Story.class).equalTo(Story.FIELD_URL, url).findFirst();
				if (source != null) {
					source.copyMetadataTo(story);
				}
				// Closed inside the transaction, once source has been copied and is no longer
				// used.
				storage.close();
				HistoryRecord record = realm.where(HistoryRecord.class)
						.equalTo(HistoryRecord.FIELD_ID, url).findFirst();
				if (record == null) {
					record = realm.createObject(HistoryRecord.class);
					record.setId(url);
				}
				record.setStory(story);
				// For example, a stored time of 500 and a new time of 300 leave 500; a fresh
				// record starts at the field's default, so a later incoming time replaces it.
				record.setTime(Math.max(record.getTime(), time));
			}
		});
	}

	@Override
	public void clearHistory() {
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Deletes every history record; the Story rows in the state realm remain.
				realm.where(HistoryRecord.class).findAll().deleteAllFromRealm();
			}
		});
	}

	@Override
	public void removeFromHistory(final String url) {
		realmStorageProvider.getState().executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Removes every record with this id; an unknown url deletes nothing.
				realm.where(HistoryRecord.class).equalTo(HistoryRecord.FIELD_ID, url).findAll()
						.deleteAllFromRealm();
			}
		});
	}
}
