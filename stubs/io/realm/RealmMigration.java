// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * Upgrades a stored file whose schema version is older than its configuration's.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
