// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * Like RealmChangeListener, with a change set this stand-in does not compute (always null).
 */
public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
