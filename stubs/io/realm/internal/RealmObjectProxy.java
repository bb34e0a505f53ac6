/*
 * Stand-in for Realm: marks the proxy classes of the models; CacheData keeps a detached copy with the
 * depth it was made at.
 */
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {

    class CacheData<E extends RealmModel> {

        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
