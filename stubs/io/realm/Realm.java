// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An open reference to a Realm file. Every getInstance returns a new reference to the file's one
 * store; the store is dropped from memory when its last reference closes and read back from its file
 * on the next open.
 */
public class Realm implements Closeable {

    private static Context context;

    final RealmStore store;
    boolean closed;

    Realm(RealmStore store) {
        this.store = store;
    }

    /** Keeps the context whose files folder holds the Realm files. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        Realm.context = app != null ? app : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.open(configuration, context.getFilesDir()));
    }

    public void close() {
        if (!closed) {
            closed = true;
            RealmStore.release(store);
        }
    }

    public void beginTransaction() {
        store.begin();
    }

    /** Saves the file and, on the main looper, tells the listeners of changed results. */
    public void commitTransaction() {
        store.commit();
    }

    /** Drops the changes made since beginTransaction by reading the file back. */
    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction at once on this thread; the callbacks are posted to the main looper. A
     * failure without onError is rethrown there, as an uncaught async failure would be.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            main.post(() -> {
                if (onError == null) throw new RuntimeException("Async transaction failed", e);
                onError.onError(e);
            });
            return;
        }
        if (onSuccess != null) main.post(onSuccess::onSuccess);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Adds a new object with the given primary key. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    /** Stores a deep copy, replacing the object with the same primary key, and returns the stored one. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store.copyIn(object);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copyIn(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(store.copyIn(object));
        return stored;
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) store.copyIn(object);
    }

    public void insertOrUpdate(RealmObject object) {
        store.copyIn(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        insert(objects);
    }

    /**
     * Reads a JSON array of objects; an object whose primary key is stored keeps the fields the JSON
     * leaves out.
     */
    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        store.updateFromJson(clazz, json);
    }

    public void deleteAll() {
        store.deleteAll();
    }

    /** A deep, unmanaged copy. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return store.copyOut(object);
    }

    /** Holds the store's lock for the whole copy, so a transaction of another thread is never seen half done. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        store.lock.lock();
        try {
            for (E object : objects) copies.add(store.copyOut(object));
        } finally {
            store.lock.unlock();
        }
        return copies;
    }

    /**
     * The work of a transaction, and the callbacks of an async one.
     */
    public interface Transaction {
        void execute(Realm realm);

        /** Called on the main looper after an async transaction committed. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Called on the main looper after an async transaction failed and was cancelled. */
        interface OnError {
            void onError(Throwable error);
        }
    }
}
