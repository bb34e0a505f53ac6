/*
 * Immutable snapshot of a story's listing data: every field is set once in the constructor and
 * only getters follow. Apart from id, its fields match the six that Story.copyMetadataTo copies.
 */
package garvavex.scarystories.entity;

public class Record {

    private String id;
    private String title;
    private String url;
    private int votes;
    private float rating;
    private long time;
    private long length;

    /**
     * Arguments are stored as given without checks, so null strings or negative counts pass
     * through unchanged.
     */
    public Record(String id, String title, String url, int votes, float rating, long time, long length) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.votes = votes;
        this.rating = rating;
        this.time = time;
        this.length = length;
    }

    public String getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public float getRating() {
        return rating;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVotes() {
        return votes;
    }
}
