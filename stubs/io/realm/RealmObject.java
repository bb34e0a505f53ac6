/*
 * Stand-in for Realm: base class of the model classes. An object the store holds ("managed") knows
 * its store, so its setters change the stored data; one made with new belongs to no store.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient Store store;

    /**
     * Removes this object from its store; the removal is saved with the next commit.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This object is not held by a Realm");
        }
        store.delete(this);
    }
}
