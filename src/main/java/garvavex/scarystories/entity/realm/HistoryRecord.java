/*
 * Realm entry pairing a link to a Story with an id and a time value. It also provides name
 * constants for querying by id or time.
 */
package garvavex.scarystories.entity.realm;

import io.realm.RealmObject;

public class HistoryRecord extends RealmObject {

    /**
     * These strings must match the field names below exactly, because Realm resolves query fields
     * by name.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_TIME = "time";

    private String id;
    private Story story;
    private long time;

    public String getId() {
        return id;
    }

    public Story getStory() {
        return story;
    }

    public long getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
