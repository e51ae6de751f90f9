// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The objects of one Realm file, per model class, held in memory as model instances and saved to the
 * file as JSON on each commit:
 * <pre>
 * {"version": 6,
 *  "schema": {"TripPreview": {"class": "…TripPreview", "embedded": false, "primaryKey": "compositeId",
 *                             "fields": {"compositeId": "String", "subdriver": "OrderExecutorShort",
 *                                        "waypoints": "RealmList&lt;WaypointPreview&gt;", …}}, …},
 *  "data": {"TripPreview": [{"compositeId": "17|5", "subdriver": {"id": 5, …}, …}], …}}
 * </pre>
 * Only classes that are not embedded have rows in "data". A row holds its embedded objects inline and
 * refers to an object of another stored class by its index in that class's array. A stored file older
 * than its configuration goes through the configured migration (DynamicRealm) before it is loaded.
 */
final class RealmStore {

    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final List<RealmResults<?>> watched = new CopyOnWriteArrayList<>();
    volatile long version;
    private final File file;
    private final RealmConfiguration config;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    int references;

    private RealmStore(File file, RealmConfiguration config) {
        this.file = file;
        this.config = config;
        JsonObject root = readFile();
        long stored = root.has("version") ? root.get("version").getAsLong() : config.schemaVersion;
        // Realm refuses to open a file whose stored version is above the configured one. Here such
        // a file loads as it is and is not rewritten, since save below runs only for an older
        // stored version.
        if (stored < config.schemaVersion && config.migration != null) {
            config.migration.migrate(new DynamicRealm(root), stored, config.schemaVersion);
        }
        load(root);
        if (stored < config.schemaVersion) save();
    }

    static synchronized RealmStore open(RealmConfiguration config, File dir) {
        String path = new File(dir, config.name).getAbsolutePath();
        RealmStore store = OPEN.get(path);
        if (store == null) {
            store = new RealmStore(new File(path), config);
            OPEN.put(path, store);
        }
        store.references++;
        return store;
    }

    static synchronized void release(RealmStore store) {
        if (--store.references == 0) OPEN.remove(store.file.getAbsolutePath());
    }

    // ---- transactions

    void begin() {
        // ReentrantLock lets the same thread begin again while its transaction is open, where
        // Realm's beginTransaction throws IllegalStateException.
        lock.lock();
    }

    void commit() {
        try {
            version++;
            // Every commit rewrites the whole file as JSON from all tables, in place of Realm's
            // own file format.
            save();
        } finally {
            lock.unlock();
        }
        if (!watched.isEmpty()) {
            // Watched results are always told on the main thread's looper, whichever thread
            // committed; Realm notifies each listener on the looper thread where it was added.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (RealmResults<?> results : watched) results.changed(false);
            });
        }
    }

    void cancel() {
        try {
            load(readFile());
            version++;
        } finally {
            lock.unlock();
        }
    }

    // ---- objects

    <E extends RealmObject> List<E> select(Class<E> clazz, Predicate<Object> condition, String sortField) {
        lock.lock();
        try {
            List<E> found = new ArrayList<>();
            for (RealmObject object : table(clazz)) {
                if (condition.test(object)) found.add(clazz.cast(object));
            }
            if (sortField != null) {
                Field field = field(clazz, sortField);
                found.sort(Comparator.comparing(object -> comparable(get(object, field)),
                        Comparator.nullsFirst(Comparator.naturalOrder())));
            }
            return found;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> comparable(Object value) {
        return (Comparable<Object>) value;
    }

    <E extends RealmObject> E create(Class<E> clazz, Object primaryKeyValue) {
        lock.lock();
        try {
            E object = newInstance(clazz);
            set(object, primaryKey(clazz), primaryKeyValue);
            // The new object joins the table with no check on its key, so a key value already held
            // gives a second row here, where Realm's createObject throws.
            table(clazz).add(managed(object));
            version++;
            return object;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyIn(E object) {
        lock.lock();
        try {
            version++;
            return (E) copy(object, true);
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyOut(E object) {
        lock.lock();
        try {
            return (E) copy(object, false);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Copies into the store (in), keeping one object per primary key and embedded objects inside
     * their holder, or out of it as an unmanaged deep copy.
     */
    private RealmObject copy(RealmObject source, boolean in) {
        Class<? extends RealmObject> clazz = source.getClass();
        boolean stored = in && !embedded(clazz);
        if (stored && source.store == this) return source;
        Field key = primaryKey(clazz);
        RealmObject target = stored && key != null ? find(clazz, key, get(source, key)) : null;
        if (target == null) {
            target = newInstance(clazz);
            if (stored) table(clazz).add(managed(target));
        }
        for (Field field : fields(clazz)) set(target, field, copyValue(get(source, field), in));
        return target;
    }

    private Object copyValue(Object value, boolean in) {
        if (value instanceof RealmObject) return copy((RealmObject) value, in);
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) list.add(copyValue(item, in));
            return list;
        }
        return value;
    }

    private RealmObject find(Class<?> clazz, Field field, Object value) {
        for (RealmObject object : table(clazz)) {
            if (same(get(object, field), value)) return object;
        }
        return null;
    }

    <E extends RealmObject> void updateFromJson(Class<E> clazz, String json) {
        lock.lock();
        try {
            Field key = primaryKey(clazz);
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                RealmObject old = null;
                // When the class has no primary key, every element becomes a new object here,
                // where Realm's createOrUpdateAllFromJson throws for such a class.
                if (key != null && object.has(key.getName())) {
                    old = find(clazz, key, read(object.get(key.getName()), key.getType(), key.getGenericType()));
                }
                RealmObject target = old != null ? old : newInstance(clazz);
                readInto(target, object);
                if (old == null) copy(target, true);
            }
            version++;
        } finally {
            lock.unlock();
        }
    }

    /** Removes the object, and every link to it from a field or list of another stored object. */
    void delete(RealmObject object) {
        lock.lock();
        try {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) table.removeIf(row -> row == object);
            object.store = null;
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject row : rows) {
                    for (Field field : fields(row.getClass())) {
                        Object value = get(row, field);
                        if (value == object) set(row, field, null);
                        else if (value instanceof List) ((List<?>) value).removeIf(item -> item == object);
                    }
                }
            }
            version++;
        } finally {
            lock.unlock();
        }
    }

    void deleteAll() {
        lock.lock();
        try {
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject row : rows) row.store = null;
            }
            tables.clear();
            version++;
        } finally {
            lock.unlock();
        }
    }

    /** The content of the results, linked objects written out in full, to tell whether it changed. */
    String snapshot(List<?> results) {
        lock.lock();
        try {
            return json(new ArrayList<>(results), null).toString();
        } finally {
            lock.unlock();
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private RealmObject managed(RealmObject object) {
        object.store = this;
        return object;
    }

    /** Stores the not yet stored objects that stored ones link to (set on a field in a transaction). */
    private void adopt() {
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Deque<Object> todo = new ArrayDeque<>();
        for (List<RealmObject> rows : tables.values()) {
            seen.addAll(rows);
            todo.addAll(rows);
        }
        while (!todo.isEmpty()) {
            Object object = todo.poll();
            for (Field field : fields(object.getClass())) {
                Object value = get(object, field);
                for (Object item : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
                    if (!(item instanceof RealmObject)) continue;
                    if (embedded(item.getClass())) {
                        todo.add(item);
                    } else if (seen.add(item)) {
                        table(item.getClass()).add(managed((RealmObject) item));
                        todo.add(item);
                    }
                }
            }
        }
    }

    // ---- the file

    private JsonObject readFile() {
        if (!file.exists()) return new JsonObject();
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    private void save() {
        adopt();
        Map<Object, Integer> ids = new IdentityHashMap<>();
        for (List<RealmObject> rows : tables.values()) {
            for (int i = 0; i < rows.size(); i++) ids.put(rows.get(i), i);
        }
        JsonObject schema = new JsonObject();
        Set<Class<?>> classes = new LinkedHashSet<>(config.classes());
        classes.addAll(tables.keySet());
        for (Class<?> clazz : classes) {
            JsonObject definition = new JsonObject();
            JsonObject fields = new JsonObject();
            definition.addProperty("class", clazz.getName());
            definition.addProperty("embedded", embedded(clazz));
            Field key = primaryKey(clazz);
            if (key != null) definition.addProperty("primaryKey", key.getName());
            for (Field field : fields(clazz)) {
                fields.addProperty(field.getName(), RealmList.class.isAssignableFrom(field.getType())
                        ? "RealmList<" + elementClass(field.getGenericType()).getSimpleName() + ">"
                        : field.getType().getSimpleName());
            }
            definition.add("fields", fields);
            schema.add(clazz.getSimpleName(), definition);
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject row : table.getValue()) rows.add(write(row, ids));
            data.add(table.getKey().getSimpleName(), rows);
        }
        JsonObject root = new JsonObject();
        root.addProperty("version", config.schemaVersion);
        root.add("schema", schema);
        root.add("data", data);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(root)
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    private void load(JsonObject root) {
        tables.clear();
        Map<String, Class<?>> classes = new HashMap<>();
        JsonObject schema = root.has("schema") ? root.getAsJsonObject("schema") : new JsonObject();
        for (String name : schema.keySet()) {
            JsonElement className = schema.getAsJsonObject(name).get("class");
            if (className != null) classes.put(name, forName(className.getAsString()));
        }
        for (Class<?> clazz : config.classes()) classes.put(clazz.getSimpleName(), clazz);
        JsonObject data = root.has("data") ? root.getAsJsonObject("data") : new JsonObject();
        for (String name : data.keySet()) {
            Class<?> clazz = classes.get(name);
            if (clazz == null) continue;
            for (int i = 0; i < data.getAsJsonArray(name).size(); i++) table(clazz).add(managed(newInstance(clazz)));
        }
        for (String name : data.keySet()) {
            Class<?> clazz = classes.get(name);
            if (clazz == null) continue;
            JsonArray rows = data.getAsJsonArray(name);
            for (int i = 0; i < rows.size(); i++) readInto(table(clazz).get(i), rows.get(i).getAsJsonObject());
        }
        adopt();
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name, false, RealmStore.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private JsonObject write(Object object, Map<Object, Integer> ids) {
        JsonObject json = new JsonObject();
        for (Field field : fields(object.getClass())) json.add(field.getName(), json(get(object, field), ids));
        return json;
    }

    /** Links to stored objects become their row index, or, without ids, the object written in full. */
    private JsonElement json(Object value, Map<Object, Integer> ids) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof RealmObject) {
            return ids == null || embedded(value.getClass()) ? write(value, ids) : new JsonPrimitive(ids.get(value));
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) array.add(json(item, ids));
            return array;
        }
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return new JsonPrimitive(value.toString());
    }

    /** Sets the fields the JSON object names; the others keep their values. */
    private void readInto(Object target, JsonObject json) {
        for (Field field : fields(target.getClass())) {
            JsonElement element = json.get(field.getName());
            if (element == null) continue;
            Object value = read(element, field.getType(), field.getGenericType());
            if (value != null || !field.getType().isPrimitive()) set(target, field, value);
        }
    }

    private Object read(JsonElement json, Class<?> type, Type genericType) {
        if (json.isJsonNull()) return null;
        if (RealmList.class.isAssignableFrom(type)) {
            Class<?> itemType = elementClass(genericType);
            RealmList<Object> list = new RealmList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(read(item, itemType, itemType));
            return list;
        }
        if (RealmObject.class.isAssignableFrom(type)) {
            if (json.isJsonPrimitive()) return table(type).get(json.getAsInt());
            Object object = newInstance(type);
            readInto(object, json.getAsJsonObject());
            return object;
        }
        if (type == String.class) return json.getAsString();
        if (type == long.class || type == Long.class) return json.getAsLong();
        if (type == int.class || type == Integer.class) return json.getAsInt();
        if (type == double.class || type == Double.class) return json.getAsDouble();
        if (type == float.class || type == Float.class) return json.getAsFloat();
        if (type == boolean.class || type == Boolean.class) return json.getAsBoolean();
        // Only strings, the listed number types, booleans, model objects and RealmLists are read.
        // A field of another type that Realm supports, such as Date or byte[], fails here.
        throw new IllegalArgumentException("Unsupported field type: " + type);
    }

    // ---- model classes, read by reflection

    /** The stored fields: every instance field of the model class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> t = c; t != RealmObject.class && t != Object.class; t = t.getSuperclass()) {
                for (Field field : t.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT | Modifier.FINAL)) != 0
                            || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    private static boolean embedded(Class<?> clazz) {
        RealmClass realmClass = clazz.getAnnotation(RealmClass.class);
        return realmClass != null && realmClass.embedded();
    }

    private static Class<?> elementClass(Type listType) {
        Type item = ((ParameterizedType) listType).getActualTypeArguments()[0];
        return item instanceof Class ? (Class<?>) item : (Class<?>) ((ParameterizedType) item).getRawType();
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (E) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz + " needs a constructor without arguments", e);
        }
    }

    static Object get(Object object, Field field) {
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

    /** Equality as queries see it: numbers by value whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
