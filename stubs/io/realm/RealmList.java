/*
 * Stand-in for Realm: the list of linked objects a model holds (a Category's stories). In a stored
 * object it holds the store's own objects and is saved as links to them.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * A query over the objects in this list.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }
}
