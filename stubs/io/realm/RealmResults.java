// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live, read-only result of a query: it is evaluated again after each change to the store, and
 * iterating it walks a snapshot. Its listeners are called on the main looper after a commit that
 * changed its content (the objects in it and what they hold), until its Realm is closed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long evaluatedAt = -1;
    private String lastSeen;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        long version = query.realm.store.version;
        if (rows == null || version != evaluatedAt) {
            rows = query.evaluate();
            evaluatedAt = version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        for (E object : all) query.realm.store.delete(object);
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        watch(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        watch(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) removeAllChangeListeners();
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.store.watched.removeIf(results -> results == this);
    }

    private void watch(Object listener) {
        if (listeners.isEmpty()) {
            lastSeen = query.realm.store.snapshot(this);
            query.realm.store.watched.add(this);
        }
        listeners.add(listener);
    }

    void loaded() {
        new Handler(Looper.getMainLooper()).post(() -> changed(true));
    }

    /** Calls the listeners if the content differs from what they last saw, or if forced. */
    @SuppressWarnings("unchecked")
    void changed(boolean force) {
        if (query.realm.closed || listeners.isEmpty()) return;
        String now = query.realm.store.snapshot(this);
        if (!force && now.equals(lastSeen)) return;
        lastSeen = now;
        for (Object listener : listeners) {
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, null);
            }
        }
    }
}
