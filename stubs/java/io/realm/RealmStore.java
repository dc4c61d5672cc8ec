// Stand-in for Realm Java (io.realm:realm-android-library), which ships only Android native libraries and
// has no desktop build. This is the in-memory store behind every Realm instance of the process: objects
// per class, upsert by @PrimaryKey, deletes that also unlink the object everywhere, and write transactions
// that a cancel rolls back.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final RealmStore INSTANCE = new RealmStore();

    /**
     * The stored objects are the app's own instances, so their fields can be written outside a
     * write transaction and from any thread, where Realm's managed objects throw.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    // Fields of a model class (its own and its model superclasses', not RealmObject's), accessible.
    static List<Field> fields(Class<?> type) {
        synchronized (FIELDS) {
            List<Field> result = FIELDS.get(type);
            if (result == null) {
                result = new ArrayList<>();
                for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers())) continue;
                        f.setAccessible(true);
                        result.add(f);
                    }
                }
                FIELDS.put(type, result);
            }
            return result;
        }
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    // Snapshot of the stored objects of a class, in insertion order.
    synchronized void clear() {
        tables.clear();
    }

    synchronized <E> List<E> all(Class<E> type) {
        List<RealmObject> table = tables.get(type);
        List<E> result = new ArrayList<>();
        if (table != null) for (RealmObject o : table) result.add(type.cast(o));
        return result;
    }

    synchronized RealmObject findByKey(Class<?> type, Object key) {
        Field pk = primaryKey(type);
        List<RealmObject> table = tables.get(type);
        if (pk == null || table == null) return null;
        try {
            for (RealmObject o : table) if (RealmQuery.compare(pk.get(o), key) == 0) return o;
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
        return null;
    }

    synchronized <E> E create(Class<E> type, Object key, boolean withKey) {
        Field pk = primaryKey(type);
        if (withKey && pk == null) throw new RealmException("'" + type.getSimpleName() + "' has no primary key defined");
        if (!withKey && pk != null) {
            throw new RealmException("'" + type.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (withKey && findByKey(type, key) != null) {
            throw new RealmException("Primary key value already exists: " + key + " in " + type.getSimpleName());
        }
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            if (withKey) pk.set(object, coerce(key, pk.getType()));
            add((RealmObject) object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + type.getName() + ": " + e, e);
        }
    }

    private void add(RealmObject object) {
        tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        object.managed = true;
    }

    /**
     * Brings an object and everything it links to into the store. An object whose primary key is already
     * stored updates the stored one, which is returned. With update false a duplicate key fails, as
     * copyToRealm does.
     */
    synchronized RealmObject manage(RealmObject object, boolean update) {
        return manage(object, update, new IdentityHashMap<>());
    }

    private RealmObject manage(RealmObject object, boolean update, Map<RealmObject, RealmObject> seen) {
        if (object == null) return null;
        RealmObject done = seen.get(object);
        if (done != null) return done;
        if (object.managed) {
            seen.put(object, object);
            manageLinks(object, update, seen);
            return object;
        }
        Field pk = primaryKey(object.getClass());
        RealmObject target = object;
        try {
            if (pk != null) {
                RealmObject existing = findByKey(object.getClass(), pk.get(object));
                if (existing != null && !update) {
                    throw new RealmException("Primary key value already exists: " + pk.get(object) + " in "
                            + object.getClass().getSimpleName());
                }
                if (existing != null) target = existing;
            }
            seen.put(object, target);
            if (target != object) {
                for (Field f : fields(object.getClass())) f.set(target, f.get(object));
            } else {
                add(object);
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
        manageLinks(target, update, seen);
        return target;
    }

    @SuppressWarnings("unchecked")
    private void manageLinks(RealmObject object, boolean update, Map<RealmObject, RealmObject> seen) {
        try {
            for (Field f : fields(object.getClass())) {
                Object value = f.get(object);
                if (value instanceof RealmObject) {
                    // Linked objects are brought in with update true even when the copy was asked
                    // with update false, so a copyToRealm whose linked object repeats a stored
                    // primary key updates the stored one, where Realm fails with a primary key
                    // error.
                    f.set(object, manage((RealmObject) value, true, seen));
                } else if (value instanceof RealmList) {
                    List<Object> list = (List<Object>) value;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof RealmObject) list.set(i, manage((RealmObject) list.get(i), true, seen));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    // Removes the objects and unlinks them from every stored list and link, as Realm does.
    synchronized void delete(Collection<? extends RealmObject> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject o : objects) if (o != null && o.managed) gone.add(o);
        if (gone.isEmpty()) return;
        for (List<RealmObject> table : tables.values()) table.removeIf(gone::contains);
        for (RealmObject o : gone) {
            o.managed = false;
            o.deleted = true;
        }
        try {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject o : table) {
                    for (Field f : fields(o.getClass())) {
                        Object value = f.get(o);
                        if (value instanceof RealmObject && gone.contains(value)) f.set(o, null);
                        else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    // Write transactions: one writer at a time; the state at begin is kept so that cancel can restore it.
    void begin() {
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            try {
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                    savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                    for (RealmObject o : e.getValue()) {
                        List<Field> fs = fields(o.getClass());
                        Object[] values = new Object[fs.size()];
                        for (int i = 0; i < values.length; i++) {
                            Object v = fs.get(i).get(o);
                            values[i] = v instanceof RealmList ? new SavedList((RealmList<?>) v) : v;
                        }
                        savedValues.put(o, values);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RealmException(e.getMessage(), e);
            }
        }
    }

    void commit() {
        synchronized (this) {
            // Objects linked from stored ones during the transaction are stored with them.
            Map<RealmObject, RealmObject> seen = new IdentityHashMap<>();
            // Until this runs, an unmanaged object linked from a stored one is not in its table,
            // so queries inside the transaction miss it; Realm copies such an object into the
            // store as soon as it is set on a managed object.
            for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                for (RealmObject o : new ArrayList<>(table)) manage(o, true, seen);
            }
            savedTables = null;
            savedValues = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        synchronized (this) {
            // Objects created in the transaction end unmanaged but keep deleted false, so isValid
            // stays true for them, while Realm makes them invalid.
            for (List<RealmObject> table : tables.values()) for (RealmObject o : table) o.managed = false;
            tables.clear();
            tables.putAll(savedTables);
            try {
                for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
                    RealmObject o = e.getKey();
                    o.managed = true;
                    o.deleted = false;
                    List<Field> fs = fields(o.getClass());
                    for (int i = 0; i < fs.size(); i++) {
                        Object v = e.getValue()[i];
                        if (v instanceof SavedList) {
                            SavedList saved = (SavedList) v;
                            saved.list.clear();
                            saved.list.addAll(saved.contents);
                            v = saved.list;
                        }
                        fs.get(i).set(o, v);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RealmException(e.getMessage(), e);
            }
            savedTables = null;
            savedValues = null;
        }
        writeLock.unlock();
    }

    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }

    private static final class SavedList {
        final RealmList<Object> list;
        final List<Object> contents;

        @SuppressWarnings("unchecked")
        SavedList(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.contents = new ArrayList<>(list);
        }
    }
}
