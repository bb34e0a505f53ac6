/*
 * Realm-persisted category that holds a title and an ordered list of Story objects.
 */
package garvavex.scarystories.entity.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Category extends RealmObject {

    /**
     * Field name used in Realm queries. It must match the title field below, or queries by this
     * name fail.
     */
    public static final String FIELD_TITLE = "title";

    private RealmList<Story> stories;
    private String title;

    public RealmList<Story> getStories() {
        return stories;
    }

    public String getTitle() {
        return title;
    }

    public void setStories(RealmList<Story> stories) {
        this.stories = stories;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
