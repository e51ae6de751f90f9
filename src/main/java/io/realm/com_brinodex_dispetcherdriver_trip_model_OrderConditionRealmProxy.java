/*
 * Maps the OrderCondition model onto a four-column Realm table and back. Each proxy instance is
 * bound to one stored row and turns field reads and writes into row access, while static helpers
 * copy, insert, update and detach objects and fill them from JSON. The schema built here marks the
 * class as embedded, with nullable temperature and belts columns and required woodFloor and
 * solidSide flags, and OrderConditionColumnInfo resolves each property to its column key. A proxy
 * gets its Realm, row and column keys only through a thread-local context: newProxyInstance fills
 * that context, constructs the proxy (whose realm$injectObjectContext reads it), then clears it.
 * Insert paths write through native table setters under a parent object's column, while copy and
 * update paths stage values in an OsObjectBuilder first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.trip.model.OrderCondition;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can be handed out wherever an OrderCondition is
 * expected; every realmGet$/realmSet$ accessor below goes to the bound row instead of Java fields.
 */
public class com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy extends com.brinodex.dispetcherdriver.trip.model.OrderCondition
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface {

    /**
     * Holds the column key of each of the four persisted properties; the keys come from the live
     * schema, so they are looked up at runtime rather than fixed.
     */
    static final class OrderConditionColumnInfo extends ColumnInfo {
        long temperatureColKey;
        long beltsColKey;
        long woodFloorColKey;
        long solidSideColKey;

        /**
         * Asks the schema for the OrderCondition table and resolves each property by name, passing
         * the same name twice for each; super(4) sizes the info for exactly these four columns.
         */
        OrderConditionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderCondition");
            this.temperatureColKey = addColumnDetails("temperature", "temperature", objectSchemaInfo);
            this.beltsColKey = addColumnDetails("belts", "belts", objectSchemaInfo);
            this.woodFloorColKey = addColumnDetails("woodFloor", "woodFloor", objectSchemaInfo);
            this.solidSideColKey = addColumnDetails("solidSide", "solidSide", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutability flag, then copy transfers the four
         * keys so the duplicate resolves the same columns.
         */
        OrderConditionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderConditionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderConditionColumnInfo src = (OrderConditionColumnInfo) rawSrc;
            final OrderConditionColumnInfo dst = (OrderConditionColumnInfo) rawDst;
            dst.temperatureColKey = src.temperatureColKey;
            dst.beltsColKey = src.beltsColKey;
            dst.woodFloorColKey = src.woodFloorColKey;
            dst.solidSideColKey = src.solidSideColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private OrderConditionColumnInfo columnInfo;
    private ProxyState<com.brinodex.dispetcherdriver.trip.model.OrderCondition> proxyState;

    /**
     * proxyState has no field initializer, so it must already be set by realm$injectObjectContext
     * when this body runs, otherwise this call throws NullPointerException. Marking construction
     * finished ends the phase in which setters follow the accept-default rule.
     */
    com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection replacing the row a proxy is already bound to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before construction; once
        // that context is cleared it no longer carries this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderConditionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.brinodex.dispetcherdriver.trip.model.OrderCondition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made while the proxy is still under
        // construction reach the row; see realmSet$temperature.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$temperature() {
        // checkIfValid throws if the Realm is closed or used from a thread it does not belong to,
        // so each getter fails fast instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null comes back as a null Double rather than 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.temperatureColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.temperatureColKey);
    }

    @Override
    public void realmSet$temperature(Double value) {
        // While the proxy is under construction, a write is dropped unless default values are
        // accepted, so writes issued during construction cannot overwrite stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the table with the object key and a
            // trailing true, which flags it as a default value; no validity check is made on this
            // path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.temperatureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.temperatureColKey, row.getObjectKey(), (double) value, true);
            }
            return;
        }
        // After construction each write first checks the Realm; a null clears the column and any
        // other value is unboxed to a double.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.temperatureColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.temperatureColKey, (double) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$belts() {
        proxyState.getRealm$realm().checkIfValid();
        // As with temperature, a null column yields null, and a stored integer comes back boxed as
        // a Long.
        if (proxyState.getRow$realm().isNull(columnInfo.beltsColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.beltsColKey);
    }

    @Override
    public void realmSet$belts(Long value) {
        // Same construction rule as realmSet$temperature, applied to the integer belts column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beltsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.beltsColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beltsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.beltsColKey, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$woodFloor() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so there is no null check and the getter always yields a
        // primitive value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.woodFloorColKey);
    }

    @Override
    public void realmSet$woodFloor(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Only the default-value check applies here; a primitive boolean needs no null branch.
            row.getTable().setBoolean(columnInfo.woodFloorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.woodFloorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$solidSide() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.solidSideColKey);
    }

    @Override
    public void realmSet$solidSide(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.solidSideColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.solidSideColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name, true for embedded, four persisted and zero computed properties;
        // the count must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderCondition", true, 4, 0);
        // The three flags are primary key, indexed and required; temperature and belts are
        // optional, which is why their getters return boxed values that may be null.
        builder.addPersistedProperty("", "temperature", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "belts", RealmFieldType.INTEGER, false, false, false);
        // Both boolean columns are required, matching their primitive getters and the null
        // rejections in the JSON readers.
        builder.addPersistedProperty("", "woodFloor", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "solidSide", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The returned info is what realm$injectObjectContext and the static helpers cast back to
     * OrderConditionColumnInfo.
     */
    public static OrderConditionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderConditionColumnInfo(schemaInfo);
    }

    /**
     * Creates an embedded OrderCondition under parentProperty of parentObject and copies in
     * whichever of the four keys the JSON holds.
     */
    public static com.brinodex.dispetcherdriver.trip.model.OrderCondition createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.<String> emptyList();
        // The embedded object is created before any field is read, so an exception on a later
        // field is thrown after the object already exists.
        com.brinodex.dispetcherdriver.trip.model.OrderCondition obj = realm.createEmbeddedObject(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class, parentObject, parentProperty);
        final com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) obj;
        // A key that is absent leaves the column untouched, while an explicit JSON null sets the
        // optional column to null.
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                objProxy.realmSet$temperature(null);
            } else {
                // getDouble also accepts a number given as a string, as org.json coerces it; a
                // value it cannot convert raises JSONException.
                objProxy.realmSet$temperature((double) json.getDouble("temperature"));
            }
        }
        if (json.has("belts")) {
            if (json.isNull("belts")) {
                objProxy.realmSet$belts(null);
            } else {
                // getLong truncates a fractional number, e.g. 2.9 is stored as 2.
                objProxy.realmSet$belts((long) json.getLong("belts"));
            }
        }
        if (json.has("woodFloor")) {
            if (json.isNull("woodFloor")) {
                // Null is rejected for the required boolean with IllegalArgumentException instead
                // of being coerced to false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'woodFloor' to null.");
            } else {
                objProxy.realmSet$woodFloor((boolean) json.getBoolean("woodFloor"));
            }
        }
        if (json.has("solidSide")) {
            if (json.isNull("solidSide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'solidSide' to null.");
            } else {
                objProxy.realmSet$solidSide((boolean) json.getBoolean("solidSide"));
            }
        }
        return obj;
    }

    /**
     * Fills a new unmanaged OrderCondition, not one stored in a Realm; the reader must be
     * positioned at the start of an object and is left just past its end.
     */
    public static com.brinodex.dispetcherdriver.trip.model.OrderCondition createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        com.brinodex.dispetcherdriver.trip.model.OrderCondition obj = new com.brinodex.dispetcherdriver.trip.model.OrderCondition();
        final com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched by exact, case-sensitive name; if a key appears twice, the last
            // occurrence wins because each one overwrites the field.
            String name = reader.nextName();
            if (name.equals("temperature")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before setting null, or the next nextName
                    // call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$temperature(null);
                } else {
                    objProxy.realmSet$temperature((double) reader.nextDouble());
                }
            } else if (name.equals("belts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$belts(null);
                } else {
                    objProxy.realmSet$belts((long) reader.nextLong());
                }
            } else if (name.equals("woodFloor")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed, then IllegalArgumentException ends parsing, and the
                    // partly filled object is not returned.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'woodFloor' to null.");
                } else {
                    objProxy.realmSet$woodFloor((boolean) reader.nextBoolean());
                }
            } else if (name.equals("solidSide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'solidSide' to null.");
                } else {
                    objProxy.realmSet$solidSide((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects or arrays
                // included, so parsing stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Binds a new proxy to row: the thread-local context must hold this Realm, row and column info
     * while the proxy is constructed, and it is cleared right after so a later construction on
     * this thread cannot pick up this row. Default-value writes are disabled and no fields are
     * excluded.
     */
    static com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class),
                false, Collections.<String>emptyList());
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy obj = new com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object: the object itself when it already belongs to this
     * Realm, a cached copy when one exists, or a new copy.
     */
    public static com.brinodex.dispetcherdriver.trip.model.OrderCondition copyOrUpdate(Realm realm, OrderConditionColumnInfo columnInfo, com.brinodex.dispetcherdriver.trip.model.OrderCondition object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are not returned as they are even when they
        // already live in this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from another thread cannot be read here, so it is rejected instead
                // of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path needs no copy and is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // operation yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.brinodex.dispetcherdriver.trip.model.OrderCondition) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's four values and returns a proxy bound to it; a source
     * already in the cache returns its earlier copy instead.
     */
    public static com.brinodex.dispetcherdriver.trip.model.OrderCondition copy(Realm realm, OrderConditionColumnInfo columnInfo, com.brinodex.dispetcherdriver.trip.model.OrderCondition newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.brinodex.dispetcherdriver.trip.model.OrderCondition) cachedRealmObject;
        }

        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) newObject;

        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        // Values are staged in the builder and written when createNewObject builds the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.temperatureColKey, realmObjectSource.realmGet$temperature());
        builder.addInteger(columnInfo.beltsColKey, realmObjectSource.realmGet$belts());
        builder.addBoolean(columnInfo.woodFloorColKey, realmObjectSource.realmGet$woodFloor());
        builder.addBoolean(columnInfo.solidSideColKey, realmObjectSource.realmGet$solidSide());


        // createNewObject inserts the row built from the staged values and returns it.
        UncheckedRow row = builder.createNewObject();
        // Wraps the new row in a proxy through the thread-local context; the source object itself
        // stays unmanaged.
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so that later references to the same source in this copy pass return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new embedded child of the given parent row and returns the new
     * object's key. Unlike the iterator form, it does not check the cache or whether the object is
     * already managed.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.brinodex.dispetcherdriver.trip.model.OrderCondition object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        long tableNativePtr = table.getNativePtr();
        OrderConditionColumnInfo columnInfo = (OrderConditionColumnInfo) realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        // A new embedded object is created in the parent's column; the returned key is passed as
        // the object argument of each native setter below, and it is also the method's return
        // value.
        long colKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Caching happens before the fields are written, so the source maps to its new row even if
        // a later step fails.
        cache.put(object, colKey);
        Double temperature = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$temperature();
        // A null optional value is skipped, not written; insertOrUpdate writes an explicit null
        // instead.
        if (temperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureColKey, colKey, temperature, false);
        }
        Long belts = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$belts();
        if (belts != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.beltsColKey, colKey, belts, false);
        }
        // Booleans are written unconditionally since they cannot be null; the trailing false marks
        // them as ordinary values, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.woodFloorColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$woodFloor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.solidSideColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$solidSide(), false);
        return colKey;
    }

    /**
     * Inserts each object from the iterator under the same parent column, writing fields as the
     * single-object insert does.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        long tableNativePtr = table.getNativePtr();
        OrderConditionColumnInfo columnInfo = (OrderConditionColumnInfo) realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        com.brinodex.dispetcherdriver.trip.model.OrderCondition object = null;
        while (objects.hasNext()) {
            object = (com.brinodex.dispetcherdriver.trip.model.OrderCondition) objects.next();
            // An object already in the cache was handled earlier in this pass and is skipped, so a
            // duplicate in the iterator adds one embedded object, not two.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live object managed by this same Realm is not re-created; only its
                    // existing key is recorded.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long colKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, colKey);
                Double temperature = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$temperature();
                if (temperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureColKey, colKey, temperature, false);
                }
                Long belts = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$belts();
                if (belts != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.beltsColKey, colKey, belts, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.woodFloorColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$woodFloor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.solidSideColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$solidSide(), false);
            }
        }
    }

    /**
     * Like insert, but a live object already managed by this Realm returns its key at once, and
     * optional nulls are written explicitly.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.brinodex.dispetcherdriver.trip.model.OrderCondition object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object already in this Realm returns its own key without adding anything
            // under the parent.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        long tableNativePtr = table.getNativePtr();
        OrderConditionColumnInfo columnInfo = (OrderConditionColumnInfo) realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        long colKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, colKey);
        Double temperature = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$temperature();
        if (temperature != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureColKey, colKey, temperature, false);
        } else {
            // Unlike insert, a null is written explicitly, so the stored value matches the source
            // exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.temperatureColKey, colKey, false);
        }
        Long belts = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$belts();
        if (belts != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.beltsColKey, colKey, belts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beltsColKey, colKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.woodFloorColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$woodFloor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.solidSideColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$solidSide(), false);
        return colKey;
    }

    /**
     * Same flow as the iterator insert, but nulls are written explicitly as in the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        long tableNativePtr = table.getNativePtr();
        OrderConditionColumnInfo columnInfo = (OrderConditionColumnInfo) realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        com.brinodex.dispetcherdriver.trip.model.OrderCondition object = null;
        while (objects.hasNext()) {
            object = (com.brinodex.dispetcherdriver.trip.model.OrderCondition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long colKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, colKey);
                Double temperature = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$temperature();
                if (temperature != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.temperatureColKey, colKey, temperature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.temperatureColKey, colKey, false);
                }
                Long belts = ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$belts();
                if (belts != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.beltsColKey, colKey, belts, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.beltsColKey, colKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.woodFloorColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$woodFloor(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.solidSideColKey, colKey, ((com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) object).realmGet$solidSide(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, honouring the depth limit and reusing copies
     * through the cache.
     */
    public static com.brinodex.dispetcherdriver.trip.model.OrderCondition createDetachedCopy(com.brinodex.dispetcherdriver.trip.model.OrderCondition realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 1 returns null, cutting the copy off below
        // that level; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.brinodex.dispetcherdriver.trip.model.OrderCondition unmanagedObject;
        // First visit: a new unmanaged object is cached together with the depth at which it was
        // met.
        if (cachedObject == null) {
            unmanagedObject = new com.brinodex.dispetcherdriver.trip.model.OrderCondition();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: met first at depth 1 and now at depth 2, the cached copy already
                // reaches at least as deep, so it is returned as it is.
                return (com.brinodex.dispetcherdriver.trip.model.OrderCondition) cachedObject.object;
            }
            // Met again at a smaller depth, e.g. first at 2 and now at 1: the same instance is
            // refilled and minDepth lowered, so it ends up copied as deeply as the shallower path
            // allows.
            unmanagedObject = (com.brinodex.dispetcherdriver.trip.model.OrderCondition) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each field is read from the managed source and written to the unmanaged copy; all four
        // are scalars, so no recursion or depth change is needed.
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of temperature
        unmanagedCopy.realmSet$temperature(realmSource.realmGet$temperature());

        // Deep copy of belts
        unmanagedCopy.realmSet$belts(realmSource.realmGet$belts());

        // Deep copy of woodFloor
        unmanagedCopy.realmSet$woodFloor(realmSource.realmGet$woodFloor());

        // Deep copy of solidSide
        unmanagedCopy.realmSet$solidSide(realmSource.realmGet$solidSide());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the existing embedded row of realmObject and returns
     * that same managed instance; the target comes first and the source second.
     */
    static com.brinodex.dispetcherdriver.trip.model.OrderCondition update(Realm realm, OrderConditionColumnInfo columnInfo, com.brinodex.dispetcherdriver.trip.model.OrderCondition realmObject, com.brinodex.dispetcherdriver.trip.model.OrderCondition newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface realmObjectTarget = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface) newObject;
        Table table = realm.getTable(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.temperatureColKey, realmObjectSource.realmGet$temperature());
        builder.addInteger(columnInfo.beltsColKey, realmObjectSource.realmGet$belts());
        builder.addBoolean(columnInfo.woodFloorColKey, realmObjectSource.realmGet$woodFloor());
        builder.addBoolean(columnInfo.solidSideColKey, realmObjectSource.realmGet$solidSide());

        // Applies the staged values to realmObject's existing row instead of creating a new one.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Resolves the column info from the Realm's schema, then calls update with managedTarget first
     * and unmanagedSource second, the reverse of this method's own parameter order.
     */
    public static void updateEmbeddedObject(Realm realm, com.brinodex.dispetcherdriver.trip.model.OrderCondition unmanagedSource, com.brinodex.dispetcherdriver.trip.model.OrderCondition managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OrderConditionColumnInfo columnInfo = (OrderConditionColumnInfo) realm.getSchema().getColumnInfo(com.brinodex.dispetcherdriver.trip.model.OrderCondition.class);
        update(realm, columnInfo, managedTarget, unmanagedSource, cache, flags);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose Realm was closed or whose row was deleted, prints a
        // fixed text instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: OrderCondition =
        // proxy[{temperature:36.6},{belts:null},{woodFloor:true},{solidSide:false}].
        StringBuilder stringBuilder = new StringBuilder("OrderCondition = proxy[");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature() != null ? realmGet$temperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{belts:");
        stringBuilder.append(realmGet$belts() != null ? realmGet$belts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{woodFloor:");
        stringBuilder.append(realmGet$woodFloor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solidSide:");
        stringBuilder.append(realmGet$solidSide());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key, a subset of what equals compares, so
        // equal proxies hash alike; field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 0x100000001 the shift gives 1, the XOR gives
        // 0x100000000, and the int cast leaves 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in Realms with
     * the same path, frozen state and version; stored values are never compared, so two rows
     * holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged OrderCondition never equals a proxy, even
        // when their values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy otherOrderCondition = (com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxy)o;

        BaseRealm otherRealm = otherOrderCondition.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // A frozen snapshot and a live object, or two snapshots taken at different versions, are
        // distinct even when they refer to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = otherOrderCondition.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != otherOrderCondition.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same name that the schema builder and the column-info lookup use; all three must
     * stay in step.
     */
    public static String getSimpleClassName() {
        return "OrderCondition";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderCondition";
    }
}
