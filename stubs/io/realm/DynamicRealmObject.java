// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One stored object during a migration, its fields read and written by name on the file's JSON.
 */
public class DynamicRealmObject {

    private final RealmSchema schema;
    private final String className;
    private final JsonObject json;

    DynamicRealmObject(RealmSchema schema, String className, JsonObject json) {
        this.schema = schema;
        this.className = className;
        this.json = json;
    }

    public String getString(String fieldName) {
        JsonElement value = json.get(fieldName);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public void setString(String fieldName, String value) {
        json.add(fieldName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public long getLong(String fieldName) {
        return json.get(fieldName).getAsLong();
    }

    /** The object the field holds (inline, or a row of its class by index), or null. */
    public DynamicRealmObject getObject(String fieldName) {
        JsonElement value = json.get(fieldName);
        if (value == null || value.isJsonNull()) return null;
        String type = schema.fieldType(className, fieldName);
        if (value.isJsonPrimitive()) value = schema.data().getAsJsonArray(type).get(value.getAsInt());
        return new DynamicRealmObject(schema, type, value.getAsJsonObject());
    }
}
