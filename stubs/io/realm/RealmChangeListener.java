// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * Called on the main looper after a commit that changed the watched results.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
