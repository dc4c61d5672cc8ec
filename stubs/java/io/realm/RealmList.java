// Stand-in for Realm Java's RealmList (io.realm:realm-android-library), which has no desktop build. A
// to-many link of a model: a plain list that can be queried and sorted, and whose objects can be deleted
// from the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(() -> new ArrayList<>(this));
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return where().sort(field, sortOrder).findAll();
    }

    // Deletes every object of the list from the Realm, which also empties the list.
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        RealmObject.deleteAll(new ArrayList<>(this));
        clear();
        return true;
    }
}
