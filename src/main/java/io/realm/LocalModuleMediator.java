/*
 * Dispatches schema lookup, object construction, copying, inserting and JSON import for the two
 * model classes, Story and Category, to the static methods of each class's proxy. Each dispatching
 * method first settles on a model class, either given directly or taken from the object (its
 * superclass when it is a proxy instance). It then tests that class against Story and then
 * Category with exact equality, and throws the inherited missing-proxy exception for anything
 * else. The only state kept here is the unmodifiable MODEL_CLASSES set, built once when the class
 * loads. newInstance also fills the shared object context of BaseRealm before building a proxy and
 * always clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.entity.realm.Story;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class LocalModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the two model classes, built once in the static block below; getModelClasses
     * hands out this same instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(garvavex.scarystories.entity.realm.Story.class);
        modelClasses.add(garvavex.scarystories.entity.realm.Category.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so a caller can change the returned map without
        // affecting later calls. Each proxy supplies the schema it expects for its own model
        // class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(garvavex.scarystories.entity.realm.Story.class, garvavex_scarystories_entity_realm_StoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(garvavex.scarystories.entity.realm.Category.class, garvavex_scarystories_entity_realm_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass and the exception helpers are inherited from RealmProxyMediator, so their
        // rules on clazz apply before any branch below is tried.
        checkClass(clazz);

        // The test is exact class equality, so only the model class itself matches; a proxy
        // subclass passed here falls through to the missing-proxy exception.
        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return garvavex_scarystories_entity_realm_StoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return garvavex_scarystories_entity_realm_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            // Returns the bare name without package, so Story.class gives "Story". getClazzImpl
            // maps these exact strings back, so the two methods must change together.
            return "Story";
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return "Category";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("Story")) {
            return garvavex.scarystories.entity.realm.Story.class;
        } else if (className.equals("Category")) {
            return garvavex.scarystories.entity.realm.Category.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched outside the try, so the finally block always has an object to
        // clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // type before it is returned as E.
                return clazz.cast(new garvavex_scarystories_entity_realm_StoryRealmProxy());
            } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
                return clazz.cast(new garvavex_scarystories_entity_realm_CategoryRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // For a proxy instance the model class is its superclass, so a managed Story proxy and an
        // unmanaged Story both land in this branch. The Story column info is taken from the
        // realm's schema and cast to the proxy's column-info type.
        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_StoryRealmProxy.copyOrUpdate(realm, (garvavex_scarystories_entity_realm_StoryRealmProxy.StoryColumnInfo) realm.getSchema().getColumnInfo(garvavex.scarystories.entity.realm.Story.class), (garvavex.scarystories.entity.realm.Story) obj, update, cache, flags));
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_CategoryRealmProxy.copyOrUpdate(realm, (garvavex_scarystories_entity_realm_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(garvavex.scarystories.entity.realm.Category.class), (garvavex.scarystories.entity.realm.Category) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns whatever long the proxy's insert produces. The caller's cache map is passed through
     * unchanged; this method neither reads nor clears it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Uses the same class resolution as copyOrUpdate: a proxy instance maps to its superclass,
        // anything else to its own class.
        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return garvavex_scarystories_entity_realm_StoryRealmProxy.insert(realm, (garvavex.scarystories.entity.realm.Story) object, cache);
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return garvavex_scarystories_entity_realm_CategoryRealmProxy.insert(realm, (garvavex.scarystories.entity.realm.Category) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared across both proxy calls below, so the first element is consumed
        // here and the rest are handed over already advanced.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = null;
        // One cache, sized to the collection, is shared by every insert for this batch.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection inserts nothing and throws nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only the first element's class picks the branch; later elements are not checked here
            // and go to the same proxy.
            if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
                garvavex_scarystories_entity_realm_StoryRealmProxy.insert(realm, (garvavex.scarystories.entity.realm.Story) object, cache);
            } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
                garvavex_scarystories_entity_realm_CategoryRealmProxy.insert(realm, (garvavex.scarystories.entity.realm.Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // now we can just rip through the rest using the shortcut
            if (iterator.hasNext()) {
                // For example, with [s1, s2, s3] all of type Story, s1 goes through the
                // single-object insert above. The iterator, now positioned at s2, goes to the
                // iterator overload, which receives s2 and s3, so s1 is not inserted twice.
                if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
                    garvavex_scarystories_entity_realm_StoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
                    garvavex_scarystories_entity_realm_CategoryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert, but calls the proxies' insertOrUpdate and returns its
     * long result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return garvavex_scarystories_entity_realm_StoryRealmProxy.insertOrUpdate(realm, (garvavex.scarystories.entity.realm.Story) obj, cache);
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return garvavex_scarystories_entity_realm_CategoryRealmProxy.insertOrUpdate(realm, (garvavex.scarystories.entity.realm.Category) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Mirrors the collection insert: one shared iterator and one shared cache.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element alone decides which proxy handles the whole collection.
            if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
                garvavex_scarystories_entity_realm_StoryRealmProxy.insertOrUpdate(realm, (garvavex.scarystories.entity.realm.Story) object, cache);
            } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
                garvavex_scarystories_entity_realm_CategoryRealmProxy.insertOrUpdate(realm, (garvavex.scarystories.entity.realm.Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // now we can just rip through the rest using the shortcut
            if (iterator.hasNext()) {
                // The iterator passed here has already consumed the first element, which was
                // written just above.
                if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
                    garvavex_scarystories_entity_realm_StoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
                    garvavex_scarystories_entity_realm_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag goes to the proxy unchanged. A JSONException thrown by the proxy reaches
        // the caller.
        checkClass(clazz);

        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_StoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The reader is handed to the proxy to read from. An IOException thrown by the proxy
        // reaches the caller.
        checkClass(clazz);

        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_StoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return clazz.cast(garvavex_scarystories_entity_realm_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>)realmObject.getClass().getSuperclass();

        if (superclass.equals(garvavex.scarystories.entity.realm.Story.class)) {
            // The copy starts at depth 0 with the caller's maxDepth, and the same cache map is
            // passed through.
            return superclass.cast(garvavex_scarystories_entity_realm_StoryRealmProxy.createDetachedCopy((garvavex.scarystories.entity.realm.Story) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return superclass.cast(garvavex_scarystories_entity_realm_CategoryRealmProxy.createDetachedCopy((garvavex.scarystories.entity.realm.Category) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclass);
        }
    }

    /**
     * No checkClass call here: a class outside this module goes straight to the missing-proxy
     * exception.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Both model classes answer false, so neither is embedded.
        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            return false;
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * No path here returns normally: both known classes throw the not-embedded exception and any
     * other class throws the missing-proxy one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<E> clazz = (Class<E>)managedObject.getClass().getSuperclass();

        // The class is taken from managedObject's superclass, so managedObject must be a proxy
        // instance for either of these branches to match.
        if (clazz.equals(garvavex.scarystories.entity.realm.Story.class)) {
            throw getNotEmbeddedClassException("garvavex.scarystories.entity.realm.Story");
        } else if (clazz.equals(garvavex.scarystories.entity.realm.Category.class)) {
            throw getNotEmbeddedClassException("garvavex.scarystories.entity.realm.Category");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    /**
     * The answer is false for every class, known or unknown, and no checkClass is done.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return false;
    }

    @Override
    public boolean transformerApplied() {
        // The answer is true on every call and does not depend on any argument or state.
        return true;
    }
}
