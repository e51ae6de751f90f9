// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model. Inside a stored object it is that object's own list, so changes made in a
 * transaction are saved with it on commit.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
