/*
 * Stand-in for Realm: the object store shared by all Realm instances of one configuration, kept per
 * file path. It holds the objects in memory, one table (list) per model class, reads and writes their
 * fields by name through reflection, and saves every table as JSON to its file on each commit.
 *
 * File format: one JSON object whose keys are full model class names, each an array of objects keyed
 * by field name. A link is the index of the linked object in its class's array; a RealmList is an
 * array of such indexes. A missing field keeps the class's default value.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.RealmObjectProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {

    /**
     * One lock for all stores, taken by every read and write, from the worker and the main thread.
     */
    static final Object LOCK = new Object();

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final File file;
    /** The file as read, until each of its tables is loaded. */
    private final JSONObject stored;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    private Store(File file, RealmConfiguration configuration) {
        this.file = file;
        try {
            String text;
            if (file.exists()) {
                text = read(new FileInputStream(file));
            } else if (configuration.assetFile != null) {
                text = read(configuration.context.getAssets().open(configuration.assetFile));
            } else {
                text = "";
            }
            stored = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            for (Iterator<String> names = stored.keys(); names.hasNext(); ) {
                table(Class.forName(names.next(), true, Store.class.getClassLoader()));
            }
        } catch (IOException | JSONException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
        if (!file.exists()) {
            save();
        }
    }

    /**
     * The store of the configuration's file; a missing file starts a new store, from the asset when
     * there is one.
     */
    static Store open(RealmConfiguration configuration) {
        synchronized (LOCK) {
            File file = new File(configuration.context.getFilesDir(), configuration.name);
            String key = file.getAbsolutePath();
            Store store = STORES.get(key);
            if (store == null || !file.exists()) {
                store = new Store(file, configuration);
                STORES.put(key, store);
            }
            return store;
        }
    }

    /**
     * The live table of a model class, read from the file on first use.
     */
    List<Object> table(Class<?> clazz) {
        synchronized (LOCK) {
            Class<?> model = modelClass(clazz);
            List<Object> rows = tables.get(model);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(model, rows);
                JSONArray array = stored.optJSONArray(model.getName());
                try {
                    // All objects exist before fields are read, so links within a table resolve.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        rows.add(attach(instantiate(model)));
                    }
                    for (int i = 0; array != null && i < array.length(); i++) {
                        read(rows.get(i), array.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException("Bad " + model.getName() + " in " + file, e);
                }
            }
            return rows;
        }
    }

    /**
     * Adds a new object to its table.
     */
    Object add(Object object) {
        synchronized (LOCK) {
            table(object.getClass()).add(attach(object));
            return object;
        }
    }

    boolean owns(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).store == this;
    }

    /**
     * Removes the object from its table and every link to it from the store's objects.
     */
    void delete(Object object) {
        synchronized (LOCK) {
            List<Object> rows = table(object.getClass());
            int index = indexOf(rows, object);
            if (index >= 0) {
                rows.remove(index);
            }
            ((RealmObject) object).store = null;
            for (List<Object> table : tables.values()) {
                for (Object other : table) {
                    for (Field field : fields(other.getClass())) {
                        Object value = get(other, field);
                        if (value == object) {
                            set(other, field, null);
                        } else if (value instanceof RealmList) {
                            RealmList<?> list = (RealmList<?>) value;
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i) == object) {
                                    list.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the object (and what it links to) into the store unless held already; returns its index.
     */
    long insert(Object object) {
        synchronized (LOCK) {
            Object managed = managed(object, new IdentityHashMap<Object, Object>());
            return indexOf(table(managed.getClass()), managed);
        }
    }

    /**
     * Adds to as the store's copy of from.
     */
    Object copyIn(Object from, Object to, Map<Object, Object> copies) {
        synchronized (LOCK) {
            copies.put(from, to);
            add(to);
            copyFields(from, to, copies);
            return to;
        }
    }

    /**
     * Copies every field; with copies, linked objects are replaced by the store's own, else kept.
     */
    void copyFields(Object from, Object to, Map<Object, Object> copies) {
        synchronized (LOCK) {
            for (Field field : fields(modelClass(from.getClass()))) {
                Object value = get(from, field);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(copies == null ? element : managed(element, copies));
                    }
                    value = list;
                } else if (value instanceof RealmModel && copies != null) {
                    value = managed(value, copies);
                }
                set(to, field, value);
            }
        }
    }

    private Object managed(Object object, Map<Object, Object> copies) {
        if (object == null || owns(object)) {
            return object;
        }
        Object copy = copies.get(object);
        return copy != null ? copy : copyIn(object, instantiate(modelClass(object.getClass())), copies);
    }

    /**
     * Sets the fields named in json on object; links are indexes into the linked class's table.
     */
    void read(Object object, JSONObject json) throws JSONException {
        synchronized (LOCK) {
            for (Field field : fields(object.getClass())) {
                String name = field.getName();
                Class<?> type = field.getType();
                if (!json.has(name)) {
                    continue;
                }
                if (json.isNull(name)) {
                    if (!type.isPrimitive() && type != RealmList.class) {
                        set(object, field, null);
                    }
                } else if (type == RealmList.class) {
                    Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    JSONArray links = json.getJSONArray(name);
                    RealmList<Object> list = new RealmList<>();
                    for (int i = 0; i < links.length(); i++) {
                        list.add(table(element).get(links.getInt(i)));
                    }
                    set(object, field, list);
                } else if (RealmModel.class.isAssignableFrom(type)) {
                    set(object, field, table(type).get(json.getInt(name)));
                } else if (type == String.class) {
                    set(object, field, json.getString(name));
                } else if (type == long.class || type == Long.class) {
                    set(object, field, json.getLong(name));
                } else if (type == int.class || type == Integer.class) {
                    set(object, field, json.getInt(name));
                } else if (type == float.class || type == Float.class) {
                    set(object, field, (float) json.getDouble(name));
                } else if (type == double.class || type == Double.class) {
                    set(object, field, json.getDouble(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    set(object, field, json.getBoolean(name));
                }
            }
        }
    }

    private JSONObject write(Object object) throws JSONException {
        JSONObject json = new JSONObject();
        for (Field field : fields(object.getClass())) {
            Object value = get(object, field);
            if (value instanceof RealmList) {
                JSONArray links = new JSONArray();
                for (Object element : (RealmList<?>) value) {
                    if (element != null) {
                        links.put(indexOf(table(element.getClass()), element));
                    }
                }
                value = links;
            } else if (value instanceof RealmModel) {
                value = indexOf(table(value.getClass()), value);
            } else if (value instanceof Float) {
                // Through its text, so 4.7f is written as 4.7.
                value = Double.valueOf(value.toString());
            }
            if (value != null) {
                json.put(field.getName(), value);
            }
        }
        return json;
    }

    /**
     * Writes the whole store to its file. Linked objects not held by the store (made with new) are
     * first copied in, as Realm copies an object set on a stored one.
     */
    void save() {
        synchronized (LOCK) {
            try {
                Map<Object, Object> copies = new IdentityHashMap<>();
                for (List<Object> rows : new ArrayList<>(tables.values())) {
                    for (Object object : new ArrayList<>(rows)) {
                        adoptLinks(object, copies);
                    }
                }
                JSONObject out = new JSONObject();
                for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (Object object : table.getValue()) {
                        rows.put(write(object));
                    }
                    out.put(table.getKey().getName(), rows);
                }
                Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                try {
                    writer.write(out.toString(1));
                } finally {
                    writer.close();
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot save " + file, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void adoptLinks(Object object, Map<Object, Object> copies) {
        for (Field field : fields(object.getClass())) {
            Object value = get(object, field);
            if (value instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    list.set(i, managed(list.get(i), copies));
                }
            } else if (value instanceof RealmModel) {
                set(object, field, managed(value, copies));
            }
        }
    }

    /**
     * Marks the object as held by this store and gives it empty lists where it has none.
     */
    private Object attach(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = this;
        }
        for (Field field : fields(object.getClass())) {
            if (field.getType() == RealmList.class && get(object, field) == null) {
                set(object, field, new RealmList<Object>());
            }
        }
        return object;
    }

    private static int indexOf(List<Object> rows, Object object) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An unmanaged copy of object, following links down to maxDepth.
     */
    @SuppressWarnings("unchecked")
    /**
     * The proxies' copyOrUpdate: the models have no primary key, so there is nothing to update and
     * an object not in the store is copied in as a new proxy of proxyClass.
     */
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, Map<RealmModel, RealmObjectProxy> cache,
                                                 Class<? extends E> proxyClass) {
        if (realm.store.owns(object)) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return proxyClass.cast(cached);
        }
        E copy = proxyClass.cast(instantiate(proxyClass));
        cache.put(object, (RealmObjectProxy) copy);
        realm.store.copyIn(object, copy, new IdentityHashMap<Object, Object>());
        return copy;
    }

    static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        long row = realm.store.insert(object);
        cache.put(object, row);
        return row;
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, objects.next(), cache);
        }
    }

    /**
     * Adds a new proxy of proxyClass with the fields named in json, in the store's file format.
     */
    static <E> E create(Realm realm, JSONObject json, Class<E> proxyClass) throws JSONException {
        E object = proxyClass.cast(realm.store.add(instantiate(proxyClass)));
        realm.store.read(object, json);
        return object;
    }

    static <E> E create(Realm realm, JsonReader reader, Class<E> proxyClass) throws IOException {
        try {
            return create(realm, (JSONObject) readJson(reader), proxyClass);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static <E extends RealmModel> E detachedCopy(E object, int depth, int maxDepth,
                                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        synchronized (LOCK) {
            RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
            if (cached != null && cached.minDepth <= depth) {
                return (E) cached.object;
            }
            E copy = (E) instantiate(modelClass(object.getClass()));
            cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(depth, copy));
            for (Field field : fields(copy.getClass())) {
                Object value = get(object, field);
                if (value instanceof RealmList) {
                    RealmList<RealmModel> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        RealmModel elementCopy = detachedCopy((RealmModel) element, depth + 1, maxDepth, cache);
                        if (elementCopy != null) {
                            list.add(elementCopy);
                        }
                    }
                    value = list;
                } else if (value instanceof RealmModel) {
                    value = detachedCopy((RealmModel) value, depth + 1, maxDepth, cache);
                }
                set(copy, field, value);
            }
            return copy;
        }
    }

    /**
     * Reads one JSON value (object, array, text, number, boolean or null) from the reader.
     */
    static Object readJson(JsonReader reader) throws IOException {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    JSONObject object = new JSONObject();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        object.put(reader.nextName(), readJson(reader));
                    }
                    reader.endObject();
                    return object;
                case BEGIN_ARRAY:
                    JSONArray array = new JSONArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.put(readJson(reader));
                    }
                    reader.endArray();
                    return array;
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return JSONObject.NULL;
                default:
                    // Numbers are kept as text; the JSON getters convert them.
                    return reader.nextString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The value of the named field of a model object.
     */
    static Object get(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                return get(object, field);
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + object.getClass().getSimpleName());
    }

    static List<String> fieldNames(Class<?> clazz) {
        List<String> names = new ArrayList<>();
        for (Field field : fields(clazz)) {
            names.add(field.getName());
        }
        return names;
    }

    /**
     * The model class an object is stored under: a proxy is stored as the model it extends.
     */
    static Class<?> modelClass(Class<?> clazz) {
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != RealmObject.class
                && clazz.getSuperclass() != Object.class) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    static Object instantiate(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * The instance fields of a model class, up to RealmObject.
     */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    private static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
