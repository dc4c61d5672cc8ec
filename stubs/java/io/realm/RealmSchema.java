// Stand-in for Realm Java's RealmSchema (io.realm:realm-android-library), which has no desktop build. It
// records the classes a migration creates, renames and removes.
package io.realm;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    /**
     * Starts empty, so only classes created here exist, whereas a migration's Realm schema lists
     * every class already stored.
     */
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    @Nullable
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema schema = classes.remove(oldClassName);
        if (schema == null) throw new IllegalArgumentException(oldClassName + " cannot be renamed because it does not exist.");
        schema.className = newClassName;
        classes.put(newClassName, schema);
        return schema;
    }
}
