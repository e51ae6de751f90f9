// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * Attributes of a field added in a migration; a REQUIRED String starts as "" instead of null.
 */
public enum FieldAttribute {
    REQUIRED
}
