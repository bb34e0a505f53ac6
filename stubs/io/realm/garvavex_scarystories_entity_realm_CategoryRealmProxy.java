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

    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike Realm's generated proxies, this ignores columnInfo, update and flags, so the same
        // Store call runs whether or not an update was asked for.
        return Store.copyOrUpdate(realm, object, cache, garvavex_scarystories_entity_realm_CategoryRealmProxy.class);
    }

    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        return Store.insert(realm, object, cache);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Store.insert(realm, objects, cache);
    }

    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
        // Calls the same Store.insert as insert does, whereas Realm's insertOrUpdate updates an
        // existing object that has the same primary key.
        return Store.insert(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Store.insert(realm, objects, cache);
    }

    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The update flag is ignored here, so JSON input takes one path whether or not an update
        // was asked for.
        return Store.create(realm, json, garvavex_scarystories_entity_realm_CategoryRealmProxy.class);
    }

    public static Category createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return Store.create(realm, reader, garvavex_scarystories_entity_realm_CategoryRealmProxy.class);
    }

    public static Category createDetachedCopy(Category object, int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return Store.detachedCopy(object, currentDepth, maxDepth, cache);
    }
}
