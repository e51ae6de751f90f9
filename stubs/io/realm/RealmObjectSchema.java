// Stands in for Realm (io.realm) in this build: a working replacement, not the library.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One class of a stored file during a migration: its fields, and the change applied to all its objects.
 */
public class RealmObjectSchema {

    private final RealmSchema schema;
    private final String className;

    RealmObjectSchema(RealmSchema schema, String className) {
        this.schema = schema;
        this.className = className;
    }

    private JsonObject definition() {
        return schema.classes().getAsJsonObject(className);
    }

    private JsonObject fields() {
        return RealmSchema.member(definition(), "fields");
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields().keySet());
    }

    /** Adds the field to every object: false or 0 for primitives, "" for a required String, else null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        JsonElement initial = fieldType == boolean.class ? new JsonPrimitive(false)
                : fieldType.isPrimitive() ? new JsonPrimitive(0)
                : fieldType == String.class && Arrays.asList(attributes).contains(FieldAttribute.REQUIRED)
                ? new JsonPrimitive("") : JsonNull.INSTANCE;
        return add(fieldName, fieldType.getSimpleName(), initial);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, objectSchema.className, JsonNull.INSTANCE);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, "RealmList<" + objectSchema.className + ">", new JsonArray());
    }

    private RealmObjectSchema add(String fieldName, String type, JsonElement initial) {
        if (fields().has(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields().addProperty(fieldName, type);
        for (JsonObject object : schema.objects(className)) object.add(fieldName, initial.deepCopy());
        return this;
    }

    /** Removes the field and its values; a field the class lacks is ignored. */
    public RealmObjectSchema removeField(String fieldName) {
        fields().remove(fieldName);
        if (definition().has("primaryKey") && definition().get("primaryKey").getAsString().equals(fieldName)) {
            definition().remove("primaryKey");
        }
        for (JsonObject object : schema.objects(className)) object.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        JsonElement type = fields().remove(currentFieldName);
        if (type == null) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + currentFieldName);
        fields().add(newFieldName, type);
        for (JsonObject object : schema.objects(className)) {
            if (object.has(currentFieldName)) object.add(newFieldName, object.remove(currentFieldName));
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        definition().addProperty("primaryKey", fieldName);
        return this;
    }

    /** The JSON store keeps any value in any field, so nullability needs no change to the data. */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public RealmObjectSchema setEmbedded(boolean embedded) {
        definition().addProperty("embedded", embedded);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (JsonObject object : schema.objects(className)) {
            function.apply(new DynamicRealmObject(schema, className, object));
        }
        return this;
    }

    /**
     * A change applied to each object of the class.
     */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
