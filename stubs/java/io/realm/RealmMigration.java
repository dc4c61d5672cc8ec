// Stand-in for Realm Java's RealmMigration (io.realm:realm-android-library), which has no desktop build.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
