/*
 * Stand-in for Realm: the Category proxy LocalModuleMediator dispatches to. Its members work on the
 * stand-in's store: copy a Category into it, read one from JSON into it, or make a detached copy.
 */
package io.realm;

import android.util.JsonReader;

import garvavex.scarystories.entity.realm.Category;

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

public class garvavex_scarystories_entity_realm_CategoryRealmProxy extends Category implements RealmObjectProxy {

    static final class CategoryColumnInfo extends ColumnInfo {
        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("Category"));
        }
    }

    /**
     * Made for a stored row (through the thread's object context), the proxy starts with its values.
     */
    garvavex_scarystories_entity_realm_CategoryRealmProxy() {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        if (context.realm != null && context.row != null) {
            Store store = context.realm.store;
            store.copyFields(store.table(Category.class).get((int) context.row.getIndex()), this, null);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Category", Store.fieldNames(Category.class));
    }

    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    /**
     * Category has no primary key, so there is nothing to update: an object not in the store is copied in.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realm.store.owns(object)) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (Category) cached;
        }
        garvavex_scarystories_entity_realm_CategoryRealmProxy copy = new garvavex_scarystories_entity_realm_CategoryRealmProxy();
        cache.put(object, copy);
        realm.store.copyIn(object, copy, new IdentityHashMap<Object, Object>());
        return copy;
    }

    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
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
            insert(realm, (Category) objects.next(), cache);
        }
    }

    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }

    /**
     * Adds a new Category with the fields named in json, in the store's file format.
     */
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Category object = (Category) realm.store.add(new garvavex_scarystories_entity_realm_CategoryRealmProxy());
        realm.store.read(object, json);
        return object;
    }

    public static Category createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        try {
            return createOrUpdateUsingJsonObject(realm, (JSONObject) Store.readJson(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static Category createDetachedCopy(Category object, int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return Store.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
