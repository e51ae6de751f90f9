// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The classes of a stored file during a migration ("schema" of the file's JSON, see RealmStore).
 */
public class RealmSchema {

    private final JsonObject root;

    RealmSchema(JsonObject root) {
        this.root = root;
    }

    /** The class's schema, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(this, className) : null;
    }

    public boolean contains(String className) {
        return classes().has(className);
    }

    public RealmObjectSchema create(String className) {
        JsonObject definition = new JsonObject();
        definition.add("fields", new JsonObject());
        classes().add(className, definition);
        data().add(className, new JsonArray());
        return get(className);
    }

    /** Renames the class, its objects and the fields of other classes that refer to it. */
    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        if (!contains(oldClassName)) {
            throw new IllegalArgumentException("Cannot rename class because it doesn't exist in this Realm: " + oldClassName);
        }
        JsonObject definition = classes().remove(oldClassName).getAsJsonObject();
        definition.remove("class");
        classes().add(newClassName, definition);
        if (data().has(oldClassName)) data().add(newClassName, data().remove(oldClassName));
        for (String className : classes().keySet()) {
            JsonObject fields = member(classes().getAsJsonObject(className), "fields");
            for (String field : new ArrayList<>(fields.keySet())) {
                String type = fields.get(field).getAsString();
                if (type.equals(oldClassName)) fields.addProperty(field, newClassName);
                if (type.equals("RealmList<" + oldClassName + ">")) fields.addProperty(field, "RealmList<" + newClassName + ">");
            }
        }
        return get(newClassName);
    }

    JsonObject classes() {
        return member(root, "schema");
    }

    JsonObject data() {
        return member(root, "data");
    }

    static JsonObject member(JsonObject object, String name) {
        if (!object.has(name)) object.add(name, new JsonObject());
        return object.getAsJsonObject(name);
    }

    /** The declared type of a field: a value type, a class name, or RealmList&lt;class name&gt;. */
    String fieldType(String className, String fieldName) {
        JsonObject definition = classes().getAsJsonObject(className);
        JsonElement type = definition == null ? null : member(definition, "fields").get(fieldName);
        return type == null ? null : type.getAsString();
    }

    /** Every object of the class: its rows and the objects held inline in other objects. */
    List<JsonObject> objects(String className) {
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> table : data().entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                collect(row.getAsJsonObject(), table.getKey(), className, found);
            }
        }
        return found;
    }

    private void collect(JsonObject object, String objectClass, String className, List<JsonObject> found) {
        if (objectClass.equals(className)) found.add(object);
        JsonObject definition = classes().getAsJsonObject(objectClass);
        if (definition == null) return;
        for (Map.Entry<String, JsonElement> field : member(definition, "fields").entrySet()) {
            String type = field.getValue().getAsString();
            if (type.startsWith("RealmList<")) type = type.substring("RealmList<".length(), type.length() - 1);
            JsonElement value = object.get(field.getKey());
            if (value == null || !classes().has(type)) continue;
            for (JsonElement item : value.isJsonArray() ? value.getAsJsonArray() : Collections.singletonList(value)) {
                if (item.isJsonObject()) collect(item.getAsJsonObject(), type, className, found);
            }
        }
    }
}
