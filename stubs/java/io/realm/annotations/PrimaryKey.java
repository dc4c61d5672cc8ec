// Stand-in for Realm Java's @PrimaryKey (io.realm:realm-annotations), part of Realm, which has no desktop
// build. The in-memory store finds a model's key field by it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
