// Stand-in for Realm Java's Realm (io.realm:realm-android-library), which ships only Android native
// libraries and has no desktop build. Every instance of the process reads and writes one in-memory store
// (RealmStore); a new process starts empty at the schema version of the default configuration, so no
// migration is ever due.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            // The data lives with the application's files: another application (a new app start in the
            // host, with its own files) begins with an empty store.
            if (applicationContext != null) RealmStore.INSTANCE.clear();
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            if (applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return new Realm();
    }

    static void checkInTransaction() {
        if (!RealmStore.INSTANCE.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public boolean isInTransaction() {
        return !closed && RealmStore.INSTANCE.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction. Nested transactions are not allowed.");
        }
        RealmStore.INSTANCE.begin();
    }

    public void commitTransaction() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        RealmStore.INSTANCE.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        RealmStore.INSTANCE.cancel();
    }

    // Runs the transaction and commits it; if it throws, the transaction is cancelled and the error rethrown.
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(() -> RealmStore.INSTANCE.all(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        checkInTransaction();
        return RealmStore.INSTANCE.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        return RealmStore.INSTANCE.create(clazz, primaryKeyValue, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkOpen();
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) RealmStore.INSTANCE.manage((RealmObject) object, update);
    }

    private <E extends RealmModel> List<E> copy(Iterable<E> objects, boolean update) {
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copy(object, update));
        return result;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copy(objects, false);
    }

    // An object whose primary key is already stored updates the stored object, which is returned.
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copy(objects, true);
    }

    // An open write transaction of this instance is cancelled, as Realm does.
    @Override
    public void close() {
        if (closed) return;
        if (isInTransaction()) cancelTransaction();
        closed = true;
    }
}
