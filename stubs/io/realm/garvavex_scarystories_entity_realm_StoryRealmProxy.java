/*
 * Stand-in for Realm: the Story proxy LocalModuleMediator dispatches to. Its members work on the
 * stand-in's store: copy a Story into it, read one from JSON into it, or make a detached copy.
 */
package io.realm;

import android.util.JsonReader;

import garvavex.scarystories.entity.realm.Story;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class garvavex_scarystories_entity_realm_StoryRealmProxy extends Story implements RealmObjectProxy {

    static final class StoryColumnInfo extends ColumnInfo {
        StoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Story"));
        }
    }

    /**
     * Made for a stored row (through the thread's object context), the proxy starts with its values.
     */
    garvavex_scarystories_entity_realm_StoryRealmProxy() {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        if (context.realm != null && context.row != null) {
            Store store = context.realm.store;
            store.copyFields(store.table(Story.class).get((int) context.row.getIndex()), this, null);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Story", Store.fieldNames(Story.class));
    }

    public static StoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoryColumnInfo(schemaInfo);
    }

    /**
     * Story has no primary key, so there is nothing to update: an object not in the store is copied in.
     */
    public static Story copyOrUpdate(Realm realm, StoryColumnInfo columnInfo, Story object, boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.store.owns(object)) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (Story) cached;
        }
        garvavex_scarystories_entity_realm_StoryRealmProxy copy = new garvavex_scarystories_entity_realm_StoryRealmProxy();
        cache.put(object, copy);
        realm.store.copyIn(object, copy, new IdentityHashMap<Object, Object>());
        return copy;
    }

    public static long insert(Realm realm, Story object, Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        long row = realm.store.insert(object);
        cache.put(object, row);
        return row;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, (Story) objects.next(), cache);
        }
    }

    public static long insertOrUpdate(Realm realm, Story object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }

    /**
     * Adds a new Story with the fields named in json, in the store's file format.
     */
    public static Story createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Story object = (Story) realm.store.add(new garvavex_scarystories_entity_realm_StoryRealmProxy());
        realm.store.read(object, json);
        return object;
    }

    public static Story createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        try {
            return createOrUpdateUsingJsonObject(realm, (JSONObject) Store.readJson(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static Story createDetachedCopy(Story object, int currentDepth, int maxDepth,
                                           Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return Store.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
