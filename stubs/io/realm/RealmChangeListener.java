/*
 * Stand-in for Realm: told when the results it listens to have been loaded.
 */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
