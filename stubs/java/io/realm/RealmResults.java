// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library), which has no desktop build. The
// result of a query on the in-memory store: a list taken when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public RealmQuery<E> where() {
        List<E> snapshot = new ArrayList<>(objects);
        return new RealmQuery<>(() -> snapshot);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return where().sort(field, sortOrder).findAll();
    }

    // Deletes every object of the results from the Realm; the results are then empty.
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) return false;
        RealmObject.deleteAll(objects);
        objects.clear();
        return true;
    }
}
