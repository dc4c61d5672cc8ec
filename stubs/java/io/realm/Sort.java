// Stand-in for Realm Java's Sort (io.realm:realm-android-library), which has no desktop build.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
