/*
 * Stand-in for Realm: the live results of a query. Every read runs the query again on the store, so
 * the list shows changed flags and removed objects as they are now.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.run().get(index);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    /**
     * Iterates over the objects matching when the iteration starts.
     */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.run()).iterator();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /**
     * Removes every matching object from its store; saved with the next commit.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Store.LOCK) {
            List<E> objects = query.run();
            for (E object : objects) {
                ((RealmObject) object).deleteFromRealm();
            }
            return !objects.isEmpty();
        }
    }

    void notifyChange() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
