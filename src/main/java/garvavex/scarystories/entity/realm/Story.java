/*
 * Persisted story combining fetched metadata (title, url, votes, rating, time, length), its text,
 * and per-user state (read, favorite, vote). The two copy methods split these groups: copying one
 * group leaves the other untouched on the destination. Neither method copies text.
 */
package garvavex.scarystories.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;

public class Story extends RealmObject {

    /**
     * Each constant must match a field name below. FIELD_FAVORITE and FIELD_READ hold the raw
     * field names isFavorite and isRead, not the accessor names.
     */
    public static final String FIELD_URL = "url";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_VOTE = "vote";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_RATING = "rating";
    public static final String FIELD_VOTES = "votes";
    public static final String FIELD_LENGTH = "length";
    public static final String FIELD_FAVORITE = "isFavorite";
    public static final String FIELD_READ = "isRead";

    private long time;
    private long length;
    private boolean isRead;
    private boolean isFavorite;
    private long vote;
    /**
     * A Realm index on title speeds equality lookups by title at some cost to write speed.
     */
    @Index
    private String title;
    private String text;
    private float rating;
    private int votes;
    private String url;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Any positive vote counts as voted; zero and negative values do not. For example, vote 3
     * gives true and vote 0 gives false.
     */
    public boolean isVoted() {
        return vote > 0;
    }

    public long getVote() {
        return vote;
    }

    public void setVote(long vote) {
        this.vote = vote;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Copies only the read, favorite and vote state. Metadata and text on the destination stay as
     * they were, and destination must be non-null.
     */
    public void copyStateTo(Story destination) {
        destination.setRead(isRead());
        destination.setFavorite(isFavorite());
        destination.setVote(getVote());
    }

    /**
     * Copies the six metadata fields and keeps read, favorite, vote and text on the destination.
     * destination must be non-null.
     */
    public void copyMetadataTo(Story destination) {
        destination.setUrl(getUrl());
        destination.setTitle(getTitle());
        destination.setVotes(getVotes());
        destination.setRating(getRating());
        destination.setTime(getTime());
        destination.setLength(getLength());
    }
}
