/*
 * Stand-in for Realm: the place of one stored object, its index in the store's table of its class.
 */
package io.realm.internal;

public final class Row {

    private final long index;

    public Row(long index) {
        this.index = index;
    }

    public long getIndex() {
        return index;
    }
}
