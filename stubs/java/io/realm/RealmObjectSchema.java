// Stand-in for Realm Java's RealmObjectSchema (io.realm:realm-android-library), which has no desktop build.
// It records a class's fields and their nullability and runs transforms over the class's rows (a dynamic
// in-memory schema has none).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    String className;
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    private final List<DynamicRealmObject> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    // Strings, dates and boxed values are nullable unless REQUIRED or PRIMARY_KEY; primitives never are.
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (nullable.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        List<FieldAttribute> given = Arrays.asList(attributes);
        boolean required = fieldType.isPrimitive() || given.contains(FieldAttribute.REQUIRED) || given.contains(FieldAttribute.PRIMARY_KEY);
        nullable.put(fieldName, !required);
        return this;
    }

    /**
     * Here and in addRealmListField the linked schema is ignored and a taken name is silently
     * overwritten; Realm records the link target and throws on a taken name.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        nullable.put(fieldName, true);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        nullable.put(fieldName, false);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (nullable.remove(fieldName) == null) throw new IllegalStateException(fieldName + " does not exist.");
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Boolean value = nullable.remove(currentFieldName);
        if (value == null) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + currentFieldName);
        nullable.put(newFieldName, value);
        return this;
    }

    public boolean isNullable(String fieldName) {
        Boolean value = nullable.get(fieldName);
        if (value == null) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        return value;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        isNullable(fieldName);
        nullable.put(fieldName, isNullable);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        // rows is never filled, so the function never runs; Realm runs it on each object of the
        // class.
        for (DynamicRealmObject row : rows) function.apply(row);
        return this;
    }
}
