// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

/**
 * Base class of the models. A stored (managed) object is the model instance the store holds; its
 * fields are read and written directly and saved on commit.
 */
public abstract class RealmObject {

    /** The store holding this object, null while unmanaged. Transient, so Gson leaves it out. */
    transient RealmStore store;

    public final boolean isManaged() {
        return store != null;
    }

    /** False once the object's store has been dropped by the close of its last reference. */
    public final boolean isValid() {
        return store == null || store.references > 0;
    }

    /** The object's store, seen through a reference that holds no count of its own. */
    public Realm getRealm() {
        return store == null ? null : new Realm(store);
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
