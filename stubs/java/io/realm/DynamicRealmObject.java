// Stand-in for Realm Java's DynamicRealmObject (io.realm:realm-android-library), which has no desktop
// build: a row of a migration's schema, its values kept by field name.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String fieldName) {
        return values.get(fieldName);
    }

    public void setInt(String fieldName, int value) {
        values.put(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        values.put(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        values.put(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        values.put(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        values.put(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        values.put(fieldName, value);
    }
}
