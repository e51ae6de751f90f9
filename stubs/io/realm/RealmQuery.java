// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

/**
 * A query on the stored objects of one class: conditions on fields by name, joined by AND.
 */
public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> condition = object -> true;
    private String sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = RealmStore.field(clazz, fieldName);
        condition = condition.and(object -> RealmStore.same(RealmStore.get(object, field), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        Field field = RealmStore.field(clazz, fieldName);
        condition = condition.and(object -> {
            Object actual = RealmStore.get(object, field);
            for (Object value : values) {
                if (RealmStore.same(actual, value)) return true;
            }
            return false;
        });
        return this;
    }

    /** Ascending, nulls first. */
    public RealmQuery<E> sort(String fieldName) {
        sortField = RealmStore.field(clazz, fieldName).getName();
        return this;
    }

    /** Live results: they are evaluated again after every change to the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Like findAll; the listeners added now are called once on the main looper, as when a real async query loads. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.loaded();
        return results;
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        return realm.store.select(clazz, condition, sortField);
    }
}
