// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * A stored file as its migration sees it: classes and objects by name, on the file's JSON.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(JsonObject root) {
        schema = new RealmSchema(root);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every object of every class; the classes stay. */
    public void deleteAll() {
        for (String className : new ArrayList<>(schema.data().keySet())) {
            schema.data().add(className, new JsonArray());
        }
    }
}
