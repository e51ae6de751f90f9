// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * The change set type named by OrderedRealmCollectionChangeListener; no caller reads one.
 */
public interface OrderedCollectionChangeSet {
}
