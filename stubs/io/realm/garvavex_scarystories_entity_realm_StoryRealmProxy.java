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

    public static Story copyOrUpdate(Realm realm, StoryColumnInfo columnInfo, Story object, boolean update,
                                     Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The columnInfo, update and flags arguments go unused here, while Realm's generated
        // proxies act on them, so every call takes one path.
        return Store.copyOrUpdate(realm, object, cache, garvavex_scarystories_entity_realm_StoryRealmProxy.class);
    }

    public static long insert(Realm realm, Story object, Map<RealmModel, Long> cache) {
        return Store.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Store.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, Story object, Map<RealmModel, Long> cache) {
        // Calls the same Store.insert as insert does, unlike Realm, whose insertOrUpdate updates
        // an existing object with a matching primary key.
        return Store.insert(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Store.insert(realm, objects, cache);
    }

    public static Story createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The update flag is dropped, so creating from JSON behaves the same with or without it.
        return Store.create(realm, json, garvavex_scarystories_entity_realm_StoryRealmProxy.class);
    }

    public static Story createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return Store.create(realm, reader, garvavex_scarystories_entity_realm_StoryRealmProxy.class);
    }

    public static Story createDetachedCopy(Story object, int currentDepth, int maxDepth,
                                           Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return Store.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
