/*
 * Opens Realm instances for the story storage and for the state store, and callers close them.
 */
package garvavex.scarystories.data;

import io.realm.Realm;

public interface RealmStorageProvider {

    Realm getStorage();

    Realm getState();
}
