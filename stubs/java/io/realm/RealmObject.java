// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library), which has no desktop build. The
// base class of the app's models; an object is managed while the in-memory store holds it.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RealmObject implements RealmModel {
    transient boolean managed;
    transient boolean deleted;

    public RealmObject() {
    }

    // Removes this object from the Realm and from every list and link that holds it. Needs a write transaction.
    public final void deleteFromRealm() {
        if (deleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        if (!managed) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        List<RealmObject> one = new ArrayList<>();
        one.add(this);
        deleteAll(one);
    }

    static void deleteAll(Collection<?> objects) {
        List<RealmObject> models = new ArrayList<>();
        for (Object o : objects) if (o instanceof RealmObject) models.add((RealmObject) o);
        Realm.checkInTransaction();
        RealmStore.INSTANCE.delete(models);
    }

    // Unmanaged objects are always valid; a stored one stops being valid once deleted.
    public final boolean isValid() {
        return !deleted;
    }
}
