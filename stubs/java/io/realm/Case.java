// Stand-in for Realm Java's Case (io.realm:realm-android-library), which has no desktop build: whether
// string conditions of a query match case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
