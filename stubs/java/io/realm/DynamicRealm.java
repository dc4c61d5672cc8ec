// Stand-in for Realm Java's DynamicRealm (io.realm:realm-android-library), which has no desktop build: the
// schema handle a migration works on.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
