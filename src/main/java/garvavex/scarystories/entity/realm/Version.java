/*
 * Realm object holding a single int version number, read and written through its two accessors.
 */
package garvavex.scarystories.entity.realm;

import io.realm.RealmObject;

public class Version extends RealmObject {

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
