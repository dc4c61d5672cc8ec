// Stand-in for Realm Java's RealmModel (io.realm:realm-android-library), which has no desktop build: the
// marker of classes the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
