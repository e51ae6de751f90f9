/*
 * Stores the Order model as an embedded object in Realm and reads and writes each of its fields
 * through a native row. OrderColumnInfo maps each persisted field to a column key, and the
 * realmGet$/realmSet$ overrides use those keys on the row held in a per-instance ProxyState.
 * Static helpers declare the expected schema, build Orders from JSON objects or streams, copy
 * unmanaged graphs into the Realm (copyOrUpdate, copy, update), bulk-write rows through native
 * setters (insert, insertOrUpdate), and detach managed Orders into plain instances. The two
 * comment links point to embedded objects, so each write path makes a fresh child row under this
 * Order's row and rejects a comment already recorded in the shared cache. A proxy works only after
 * realm$injectObjectContext has read the realm, row and column info from the thread-local object
 * context that newProxyInstance fills just before construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.trip.model.ClientComment;
import com.brinodex.dispetcherdriver.trip.model.DriverComment;
import com.brinodex.dispetcherdriver.trip.model.Order;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of Order: each accessor override goes to the database row instead of Java
 * fields, so a value set on a managed instance is visible to every other accessor of the same row
 * at once.
 */
public class com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy extends Order
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface {

    /**
     * Caches the native column key of each persisted Order field, resolved once from the schema,
     * so that accessors and bulk writers can address cells without looking them up by name.
     */
    static final class OrderColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property; the eight fields match the eight properties declared in
         * createExpectedObjectSchemaInfo, and the same count is passed to the superclass
         * constructor.
         */
        long startTimeColKey;
        long endTimeColKey;
        long regularityDaysColKey;
        long isRegularColKey;
        long isCourierColKey;
        long driverCommentColKey;
        long clientCommentColKey;
        long availableTripsLeftColKey;

        /**
         * Resolves every column key from the schema entry named "Order"; the number 8 given to
         * super sizes the column map for exactly the eight addColumnDetails calls that follow.
         */
        OrderColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Order");
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.regularityDaysColKey = addColumnDetails("regularityDays", "regularityDays", objectSchemaInfo);
            this.isRegularColKey = addColumnDetails("isRegular", "isRegular", objectSchemaInfo);
            this.isCourierColKey = addColumnDetails("isCourier", "isCourier", objectSchemaInfo);
            this.driverCommentColKey = addColumnDetails("driverComment", "driverComment", objectSchemaInfo);
            this.clientCommentColKey = addColumnDetails("clientComment", "clientComment", objectSchemaInfo);
            this.availableTripsLeftColKey = addColumnDetails("availableTripsLeft", "availableTripsLeft", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records mutability, and copy(src,
         * this) then carries the eight keys over so the new instance addresses the same columns.
         */
        OrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent column map with the requested mutability; later changes to
            // the copy's keys do not reach this instance.
            return new OrderColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderColumnInfo src = (OrderColumnInfo) rawSrc;
            final OrderColumnInfo dst = (OrderColumnInfo) rawDst;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.regularityDaysColKey = src.regularityDaysColKey;
            dst.isRegularColKey = src.isRegularColKey;
            dst.isCourierColKey = src.isCourierColKey;
            dst.driverCommentColKey = src.driverCommentColKey;
            dst.clientCommentColKey = src.clientCommentColKey;
            dst.availableTripsLeftColKey = src.availableTripsLeftColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo, so
     * the schema description is not rebuilt for each Realm opened.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then the accessors would fail with a
     * NullPointerException.
     */
    private OrderColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded-field list for this proxy; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<Order> proxyState;
    /**
     * Lazily created wrapper around the native integer list; kept so repeated reads of
     * regularityDays return the same live RealmList instead of a new wrapper each time.
     */
    private RealmList<java.lang.Integer> regularityDaysRealmList;

    /**
     * Ends the construction phase: after this call the setters skip their under-construction
     * branch and write through the checked row path. proxyState must already be set here, and
     * realm$injectObjectContext is the only method in this class that assigns it.
     */
    com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the thread-local context prepared by newProxyInstance;
     * the context must be set before the object is constructed and cleared only afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the state of the first instead of
        // rebinding the proxy to whatever the thread-local context now holds.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Order>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies whether setter calls made during construction may write values; newProxyInstance
        // passes false, so such calls are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        // Checks that the owning realm can still be used before the row is read; each getter and
        // checked setter repeats this step.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeColKey);
    }

    /**
     * Two write paths: during construction the value goes straight to the table with the default
     * flag set, and afterwards it goes through the row after the realm check.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, as for proxies made by newProxyInstance, the call is a
            // no-op so the stored value is not overwritten while the proxy is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks the write as a default value, in contrast with the plain
            // setLong on the row used once construction is finished.
            row.getTable().setLong(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        // endTime is nullable, so the null test must come first: getLong has no way to report an
        // empty cell as a null Long.
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.endTimeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$startTime, with a Java null stored as an empty cell
     * through setNull instead of setLong.
     */
    @Override
    public void realmSet$endTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.endTimeColKey, value);
        }
    }

    /**
     * Returns a live list backed by the row's integer-list column; changes made through it write
     * straight to the database, and the wrapper is built once and then reused.
     */
    @Override
    public RealmList<java.lang.Integer> realmGet$regularityDays() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regularityDaysRealmList != null) {
            return regularityDaysRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.regularityDaysColKey, RealmFieldType.INTEGER_LIST);
            regularityDaysRealmList = new RealmList<java.lang.Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return regularityDaysRealmList;
        }
    }

    /**
     * Replaces the whole stored list: the native list is emptied first and then refilled in order.
     * For example, setting [1, null, 3] over a stored [7, 8] leaves exactly 1, null, 3.
     */
    @Override
    public void realmSet$regularityDays(RealmList<java.lang.Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction a field listed as excluded keeps what is already stored, so a
            // default from the model does not overwrite it.
            if (proxyState.getExcludeFields$realm().contains("regularityDays")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.regularityDaysColKey, RealmFieldType.INTEGER_LIST);
        // Clearing happens before the null test, so passing null leaves an empty list rather than
        // keeping the old contents.
        osList.removeAll();

        if (value == null) {
            return;
        }

        Iterator<java.lang.Integer> iterator = value.iterator();
        while (iterator.hasNext()) {
            java.lang.Integer item = iterator.next();
            // Null elements are kept as null entries, so list positions and length match the
            // source list.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRegular() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRegularColKey);
    }

    @Override
    public void realmSet$isRegular(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRegularColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRegularColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCourier() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCourierColKey);
    }

    @Override
    public void realmSet$isCourier(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCourierColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCourierColKey, value);
    }

    /**
     * Resolves the link to the embedded DriverComment row and wraps it as a managed proxy, with
     * defaults refused and no excluded fields; an empty link yields null.
     */
    @Override
    public DriverComment realmGet$driverComment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.driverCommentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DriverComment.class, proxyState.getRow$realm().getLink(columnInfo.driverCommentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Embedded links cannot share a row, so this setter never links the caller's object directly:
     * it makes a child row owned by this Order and copies the value's fields into it.
     */
    @Override
    public void realmSet$driverComment(DriverComment value) {
        // Cast to Realm because embedded-object creation and updateEmbeddedObject need the typed
        // Realm rather than BaseRealm.
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("driverComment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Copy the unmanaged object into a new embedded object owned by this object and link that one instead.
                DriverComment parent = realm.createEmbeddedObject(DriverComment.class, this, "driverComment");
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.updateEmbeddedObject(realm,
                                value,
                                parent,
                                new HashMap<RealmModel, RealmObjectProxy>(),
                                Collections.EMPTY_SET);
                // From here on value is the managed child, so the link below points at the row
                // that was just created rather than at the unmanaged input.
                value = parent;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.driverCommentColKey);
                return;
            }
            // Throws if the managed value belongs to a different realm or is no longer valid,
            // before its object key is written into the link.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(
                columnInfo.driverCommentColKey,
                row.getObjectKey(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                        true
            );
            // Returns so the checked write path below does not run a second time during
            // construction.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link and leaves no child row attached.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.driverCommentColKey);
            return;
        }
        // Only managed values are checked against this realm; an unmanaged value has no row to
        // check and is simply copied.
        if (RealmObject.isManaged(value)) {
           this.proxyState.checkValidObject(value);
        }
        // A new child row is created for the link on each call and filled from value, so managed
        // and unmanaged inputs are both stored as copies, never as the input's own row.
        com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.updateEmbeddedObject(realm,
                value,
                realm.createEmbeddedObject(DriverComment.class, this, "driverComment"),
                new HashMap<RealmModel, RealmObjectProxy>(),
                Collections.EMPTY_SET);
    }

    /**
     * Same pattern as realmGet$driverComment for the ClientComment link: null for an empty link,
     * otherwise a managed proxy for the child row.
     */
    @Override
    public ClientComment realmGet$clientComment() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.clientCommentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ClientComment.class, proxyState.getRow$realm().getLink(columnInfo.clientCommentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$driverComment for the clientComment link: unmanaged input is copied into a
     * fresh embedded child during construction, and afterwards a new child row is made and filled
     * on each non-null call.
     */
    @Override
    public void realmSet$clientComment(ClientComment value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("clientComment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Copy the unmanaged object into a new embedded object owned by this object and link that one instead.
                ClientComment parent = realm.createEmbeddedObject(ClientComment.class, this, "clientComment");
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.updateEmbeddedObject(realm,
                                value,
                                parent,
                                new HashMap<RealmModel, RealmObjectProxy>(),
                                Collections.EMPTY_SET);
                value = parent;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.clientCommentColKey);
                return;
            }
            // Confirms the child row belongs to this realm before its object key is written into
            // the clientComment link.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(
                columnInfo.clientCommentColKey,
                row.getObjectKey(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(),
                        true
            );
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.clientCommentColKey);
            return;
        }
        if (RealmObject.isManaged(value)) {
           this.proxyState.checkValidObject(value);
        }
        // Creates the new ClientComment child under this Order and copies value's fields into it;
        // managed inputs were checked just above.
        com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.updateEmbeddedObject(realm,
                value,
                realm.createEmbeddedObject(ClientComment.class, this, "clientComment"),
                new HashMap<RealmModel, RealmObjectProxy>(),
                Collections.EMPTY_SET);
    }

    /**
     * Nullable Long read: an empty cell returns null rather than 0, so callers can tell a missing
     * count from a count of zero.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$availableTripsLeft() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.availableTripsLeftColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.availableTripsLeftColKey);
    }

    /**
     * Same two-phase pattern as realmSet$endTime; a null value empties the cell instead of writing
     * 0.
     */
    @Override
    public void realmSet$availableTripsLeft(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availableTripsLeftColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.availableTripsLeftColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availableTripsLeftColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.availableTripsLeftColKey, value);
        }
    }

    /**
     * Describes the table this class expects; the arguments to the builder give an empty public
     * name, the internal name "Order", true to declare the class embedded, 8 persisted properties
     * and 0 computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Order", true, 8, 0);
        // The last flag marks the column required: it is true for the primitive startTime,
        // isRegular and isCourier, and false for the nullable Long fields endTime and
        // availableTripsLeft.
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, false);
        // The integer list is declared with the required flag false, so it may hold null elements,
        // which the setters and insert paths store through addNull.
        builder.addPersistedValueListProperty("", "regularityDays", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "isRegular", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCourier", RealmFieldType.BOOLEAN, false, false, true);
        // Both comment links point to other classes by internal name; those classes must exist in
        // the same schema for the link columns to resolve.
        builder.addPersistedLinkProperty("", "driverComment", RealmFieldType.OBJECT, "DriverComment");
        builder.addPersistedLinkProperty("", "clientComment", RealmFieldType.OBJECT, "ClientComment");
        builder.addPersistedProperty("", "availableTripsLeft", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key map against the given schema; the schema must contain an "Order"
     * entry for the lookups in the constructor to succeed.
     */
    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    /**
     * Creates an embedded Order under parentProperty of the parent and applies only the keys
     * present in json; absent keys keep whatever the new object got at creation. A JSON null on a
     * required field throws IllegalArgumentException, while on a nullable field it stores null or
     * clears the link.
     */
    public static Order createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentRealmModel, String parentProperty, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("regularityDays")) {
            excludeFields.add("regularityDays");
        }
        if (json.has("driverComment")) {
            excludeFields.add("driverComment");
        }
        if (json.has("clientComment")) {
            excludeFields.add("clientComment");
        }
        // The embedded row exists before any field is set, so the nested comment helpers below can
        // attach their own embedded children to this object.
        Order obj = realm.createEmbeddedObject(Order.class, parentRealmModel, parentProperty);
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) obj;
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                // Rejects null for a required column instead of storing 0; the object already
                // created under the parent is not removed by this method when it throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                objProxy.realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((java.lang.Long) json.getLong("endTime"));
            }
        }
        // Called whether or not the key is present; any presence test and the actual list write
        // are handled inside ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$regularityDays(), json, "regularityDays", update);
        if (json.has("isRegular")) {
            if (json.isNull("isRegular")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRegular' to null.");
            } else {
                objProxy.realmSet$isRegular((boolean) json.getBoolean("isRegular"));
            }
        }
        if (json.has("isCourier")) {
            if (json.isNull("isCourier")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCourier' to null.");
            } else {
                objProxy.realmSet$isCourier((boolean) json.getBoolean("isCourier"));
            }
        }
        if (json.has("driverComment")) {
            if (json.isNull("driverComment")) {
                objProxy.realmSet$driverComment(null);
            } else {
                // The nested helper creates the DriverComment as an embedded child of this Order
                // under "driverComment" and fills it from the nested JSON object.
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "driverComment", json.getJSONObject("driverComment"), update);
            }
        }
        if (json.has("clientComment")) {
            if (json.isNull("clientComment")) {
                objProxy.realmSet$clientComment(null);
            } else {
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "clientComment", json.getJSONObject("clientComment"), update);
            }
        }
        if (json.has("availableTripsLeft")) {
            if (json.isNull("availableTripsLeft")) {
                objProxy.realmSet$availableTripsLeft(null);
            } else {
                objProxy.realmSet$availableTripsLeft((java.lang.Long) json.getLong("availableTripsLeft"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged Order from a JSON stream, accepting keys in any order; the result is not
     * stored in the realm until it is copied in by the caller. realm is only passed on to the
     * nested comment parsers.
     */
    public static Order createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Order obj = new Order();
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before rejecting it, so the reader is not left
                    // pointing at the value that caused the error.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                } else {
                    objProxy.realmSet$endTime((java.lang.Long) reader.nextLong());
                }
            } else if (name.equals("regularityDays")) {
                // The whole JSON array is read by ProxyUtils into a new list, which replaces any
                // list already set on the object.
                objProxy.realmSet$regularityDays(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else if (name.equals("isRegular")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRegular' to null.");
                } else {
                    objProxy.realmSet$isRegular((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isCourier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCourier' to null.");
                } else {
                    objProxy.realmSet$isCourier((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driverComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$driverComment(null);
                } else {
                    // The nested parser reads the comment object from the same reader, which then
                    // sits after that object, ready for the next key.
                    objProxy.realmSet$driverComment(com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("clientComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientComment(null);
                } else {
                    objProxy.realmSet$clientComment(com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("availableTripsLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availableTripsLeft(null);
                } else {
                    objProxy.realmSet$availableTripsLeft((java.lang.Long) reader.nextLong());
                }
            } else {
                // Keys with no matching field are skipped with their whole value, so extra JSON
                // properties do not stop the parse.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject; if the stream ends early, the reader throws
        // IOException instead of a half-built Order being returned.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a proxy by loading the thread-local context, constructing the proxy
     * (which reads that context through realm$injectObjectContext) and clearing it. The order
     * matters: clearing before construction would leave the proxy without state, and skipping the
     * clear would let a later construction on this thread reuse this row.
     */
    static com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Order.class), false, Collections.<String>emptyList());
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy obj = new com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged when it is already a live object of a realm at the same path on
     * the same thread, throws for objects from another thread, and otherwise reuses an earlier
     * copy from the cache or makes a new one. Frozen objects skip the first check and are copied.
     */
    public static Order copyOrUpdate(Realm realm, OrderColumnInfo columnInfo, Order object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are confined to their thread, so an object managed on another
                // thread is refused rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives in this realm, so copying it
                // would create a duplicate.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies; a hit means this source was
        // already copied during the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the scalar and list fields through an OsObjectBuilder, creates the row, wraps it in a
     * proxy and caches it, and then builds each comment as a new embedded child row. The update
     * flag is not consulted here.
     */
    public static Order copy(Realm realm, OrderColumnInfo columnInfo, Order newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) newObject;

        Table table = realm.getTable(Order.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        // The whole source list is written as the initial list contents; the builder keeps column
        // values until createNewObject writes them in one step.
        builder.addIntegerList(columnInfo.regularityDaysColKey, realmObjectSource.realmGet$regularityDays());
        builder.addBoolean(columnInfo.isRegularColKey, realmObjectSource.realmGet$isRegular());
        builder.addBoolean(columnInfo.isCourierColKey, realmObjectSource.realmGet$isCourier());
        builder.addInteger(columnInfo.availableTripsLeftColKey, realmObjectSource.realmGet$availableTripsLeft());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the links are processed so that any later reference to this same source
        // object resolves to this copy instead of starting a new one.
        cache.put(newObject, realmObjectCopy);

        DriverComment driverCommentObj = realmObjectSource.realmGet$driverComment();
        if (driverCommentObj == null) {
            // A null source link leaves the new object with no DriverComment child.
            realmObjectCopy.realmSet$driverComment(null);
        } else {
            // Any cache hit for the comment means it has already been copied under some parent;
            // embedded objects allow one parent, so the copy is refused with
            // IllegalArgumentException.
            DriverComment cachedecklinkedObject = (DriverComment) cache.get(driverCommentObj);
            if (cachedecklinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "driverComment.toString()");
            } else {
                Row parentRow = realmObjectCopy.realmGet$proxyState().getRow$realm();
                // Creates the child row in the link column of the new parent row and returns its
                // object key, so the child exists before its fields are filled.
                long objKey = parentRow.createEmbeddedObject(columnInfo.driverCommentColKey, RealmFieldType.OBJECT);
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy driverCommentProxy = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.newProxyInstance(realm, realm.getTable(DriverComment.class).getUncheckedRow(objKey));
                // The comment is cached before its fields are copied, so a second parent that
                // refers to the same comment in this operation hits the duplicate check.
                cache.put(driverCommentObj, driverCommentProxy);
                // Copies the unmanaged comment's fields into the new child row, using the same
                // cache and import flags as the parent copy.
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.updateEmbeddedObject(realm, driverCommentObj, driverCommentProxy, cache, flags);
            }
        }

        // Same steps as the driverComment block, applied to the clientComment link column.
        ClientComment clientCommentObj = realmObjectSource.realmGet$clientComment();
        if (clientCommentObj == null) {
            realmObjectCopy.realmSet$clientComment(null);
        } else {
            ClientComment cacheclientCommentlinkedObject = (ClientComment) cache.get(clientCommentObj);
            if (cacheclientCommentlinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "clientComment.toString()");
            } else {
                Row parentRow = realmObjectCopy.realmGet$proxyState().getRow$realm();
                long objKey = parentRow.createEmbeddedObject(columnInfo.clientCommentColKey, RealmFieldType.OBJECT);
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy clientCommentProxy = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.newProxyInstance(realm, realm.getTable(ClientComment.class).getUncheckedRow(objKey));
                cache.put(clientCommentObj, clientCommentProxy);
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.updateEmbeddedObject(realm, clientCommentObj, clientCommentProxy, cache, flags);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged Order as a new embedded row under parentColKey of the parent row, using
     * native setters with the default flag false, and returns the new key. Null nullable values
     * and a null list are left unwritten, unlike insertOrUpdate, which writes them explicitly.
     */
    public static long insert(Realm realm, Table parentTable, long parentColKey, long parentObjKey, Order object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Order.class);
        // The native table pointer is read once and reused by the static setters below, so the
        // Table wrapper is not looked up again for each column.
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        // Creates the child row and links it from the parent cell in one native call; the returned
        // key addresses the new row in the Order table.
        long embeddedObjKey = OsObject.createEmbeddedObject(parentTable, parentObjKey, parentColKey);
        // Recording the object before its children lets the duplicate-parent checks below
        // recognise an object that is reached twice.
        cache.put(object, embeddedObjKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$startTime(), false);
        Number endTimeValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$endTime();
        if (endTimeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, endTimeValue.longValue(), false);
        }
        RealmList<java.lang.Integer> regularityDaysList = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$regularityDays();
        if (regularityDaysList != null) {
            // Wraps the list column of the new row so the source items can be appended one by one;
            // the row was just created, so the list starts empty.
            OsList regularityDaysOsList = new OsList(table.getUncheckedRow(embeddedObjKey), columnInfo.regularityDaysColKey);
            for (java.lang.Integer regularityDaysItem : regularityDaysList) {
                if (regularityDaysItem == null) {
                    regularityDaysOsList.addNull();
                } else {
                    regularityDaysOsList.addLong(regularityDaysItem.longValue());
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isRegular(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCourierColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isCourier(), false);

        DriverComment driverCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$driverComment();
        if (driverCommentObj != null) {
            // A cached key means this comment was already written under another parent, which
            // embedded objects do not allow.
            Long cachedecklinkedObject = cache.get(driverCommentObj);
            if (cachedecklinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachedecklinkedObject.toString());
            } else {
                // The child insert creates the DriverComment row under this Order's driverComment
                // column and records the comment in the same cache.
                cachedecklinkedObject = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.insert(realm, table, columnInfo.driverCommentColKey, embeddedObjKey, driverCommentObj, cache);
            }
        }

        ClientComment clientCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$clientComment();
        if (clientCommentObj != null) {
            Long cacheclientCommentlinkedObject = cache.get(clientCommentObj);
            if (cacheclientCommentlinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclientCommentlinkedObject.toString());
            } else {
                cacheclientCommentlinkedObject = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.insert(realm, table, columnInfo.clientCommentColKey, embeddedObjKey, clientCommentObj, cache);
            }
        }
        Number availableTripsLeftValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$availableTripsLeft();
        if (availableTripsLeftValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, availableTripsLeftValue.longValue(), false);
        }
        return embeddedObjKey;
    }

    /**
     * Batch form of insert: every new object is created under the same parent column and parent
     * key. Objects already in the cache are skipped, and live objects of a realm at the same path
     * only have their existing key recorded.
     */
    public static void insert(Realm realm, Table parentTable, long parentColKey, long parentObjKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        Order object = null;
        while (objects.hasNext()) {
            object = (Order) objects.next();
            // Skips objects handled earlier in this batch or in a recursive call that shares the
            // cache, so none is written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object of a realm with the same path already has a row, so only its key is
            // recorded and no new embedded row is made for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object follows the same steps as the single-object insert, with the
            // per-object key replacing that method's return value.
            long embeddedObjKey = OsObject.createEmbeddedObject(parentTable, parentObjKey, parentColKey);
            cache.put(object, embeddedObjKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$startTime(), false);
            Number endTimeValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$endTime();
            if (endTimeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, endTimeValue.longValue(), false);
            }
            RealmList<java.lang.Integer> regularityDaysList = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$regularityDays();
            if (regularityDaysList != null) {
                OsList regularityDaysOsList = new OsList(table.getUncheckedRow(embeddedObjKey), columnInfo.regularityDaysColKey);
                for (java.lang.Integer regularityDaysItem : regularityDaysList) {
                    if (regularityDaysItem == null) {
                        regularityDaysOsList.addNull();
                    } else {
                        regularityDaysOsList.addLong(regularityDaysItem.longValue());
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isRegular(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCourierColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isCourier(), false);

            DriverComment driverCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$driverComment();
            if (driverCommentObj != null) {
                Long cachedecklinkedObject = cache.get(driverCommentObj);
                if (cachedecklinkedObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachedecklinkedObject.toString());
                } else {
                    cachedecklinkedObject = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.insert(realm, table, columnInfo.driverCommentColKey, embeddedObjKey, driverCommentObj, cache);
                }
            }

            ClientComment clientCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$clientComment();
            if (clientCommentObj != null) {
                Long cacheclientCommentlinkedObject = cache.get(clientCommentObj);
                if (cacheclientCommentlinkedObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclientCommentlinkedObject.toString());
                } else {
                    cacheclientCommentlinkedObject = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.insert(realm, table, columnInfo.clientCommentColKey, embeddedObjKey, clientCommentObj, cache);
                }
            }
            Number availableTripsLeftValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$availableTripsLeft();
            if (availableTripsLeftValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, availableTripsLeftValue.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but every field is written explicitly: nulls become empty cells, missing links
     * are nullified and the list is cleared before refilling. A live object of a realm at the same
     * path returns its existing key without any write and without a cache entry.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColKey, long parentObjKey, Order object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        // A new embedded row is created even on this update path; the object's earlier rows, if
        // any, are not looked up.
        long embeddedObjKey = OsObject.createEmbeddedObject(parentTable, parentObjKey, parentColKey);
        cache.put(object, embeddedObjKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$startTime(), false);
        Number endTimeValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$endTime();
        if (endTimeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, endTimeValue.longValue(), false);
        } else {
            // Writes an explicit null, so the stored value matches a null in the source instead of
            // keeping what the column held.
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, false);
        }
        OsList regularityDaysOsList = new OsList(table.getUncheckedRow(embeddedObjKey), columnInfo.regularityDaysColKey);
        // Cleared before refilling so the stored list ends up exactly equal to the source list; a
        // null source list leaves it empty.
        regularityDaysOsList.removeAll();
        RealmList<java.lang.Integer> regularityDaysList = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$regularityDays();
        if (regularityDaysList != null) {
            for (java.lang.Integer regularityDaysItem : regularityDaysList) {
                if (regularityDaysItem == null) {
                    regularityDaysOsList.addNull();
                } else {
                    regularityDaysOsList.addLong(regularityDaysItem.longValue());
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isRegular(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCourierColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isCourier(), false);

        DriverComment driverCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$driverComment();
        if (driverCommentObj != null) {
            Long cachedecklinkedObject = cache.get(driverCommentObj);
            if (cachedecklinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachedecklinkedObject.toString());
            } else {
                cachedecklinkedObject = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.insertOrUpdate(realm, table, columnInfo.driverCommentColKey, embeddedObjKey, driverCommentObj, cache);
            }
        } else {
            // A null source link removes any existing link from the new row instead of leaving it
            // as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.driverCommentColKey, embeddedObjKey);
        }

        ClientComment clientCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$clientComment();
        if (clientCommentObj != null) {
            Long cacheclientCommentlinkedObject = cache.get(clientCommentObj);
            if (cacheclientCommentlinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclientCommentlinkedObject.toString());
            } else {
                cacheclientCommentlinkedObject = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.insertOrUpdate(realm, table, columnInfo.clientCommentColKey, embeddedObjKey, clientCommentObj, cache);
            }
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.clientCommentColKey, embeddedObjKey);
        }
        Number availableTripsLeftValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$availableTripsLeft();
        if (availableTripsLeftValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, availableTripsLeftValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, false);
        }
        return embeddedObjKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
     * insert, but writing explicit nulls and clearing the list before refilling it for each
     * object.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColKey, long parentObjKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        Order object = null;
        while (objects.hasNext()) {
            object = (Order) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Live objects of a realm with the same path only have their existing key recorded;
            // none of their fields are written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long embeddedObjKey = OsObject.createEmbeddedObject(parentTable, parentObjKey, parentColKey);
            cache.put(object, embeddedObjKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$startTime(), false);
            Number endTimeValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$endTime();
            if (endTimeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, endTimeValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, embeddedObjKey, false);
            }
            // Each new object's list is cleared and rebuilt, so a null source list leaves an empty
            // stored list.
            OsList regularityDaysOsList = new OsList(table.getUncheckedRow(embeddedObjKey), columnInfo.regularityDaysColKey);
            regularityDaysOsList.removeAll();
            RealmList<java.lang.Integer> regularityDaysList = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$regularityDays();
            if (regularityDaysList != null) {
                for (java.lang.Integer regularityDaysItem : regularityDaysList) {
                    if (regularityDaysItem == null) {
                        regularityDaysOsList.addNull();
                    } else {
                        regularityDaysOsList.addLong(regularityDaysItem.longValue());
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isRegular(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCourierColKey, embeddedObjKey, ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$isCourier(), false);

            DriverComment driverCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$driverComment();
            if (driverCommentObj != null) {
                Long cachedecklinkedObject = cache.get(driverCommentObj);
                if (cachedecklinkedObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachedecklinkedObject.toString());
                } else {
                    cachedecklinkedObject = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.insertOrUpdate(realm, table, columnInfo.driverCommentColKey, embeddedObjKey, driverCommentObj, cache);
                }
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.driverCommentColKey, embeddedObjKey);
            }

            ClientComment clientCommentObj = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$clientComment();
            if (clientCommentObj != null) {
                Long cacheclientCommentlinkedObject = cache.get(clientCommentObj);
                if (cacheclientCommentlinkedObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclientCommentlinkedObject.toString());
                } else {
                    cacheclientCommentlinkedObject = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.insertOrUpdate(realm, table, columnInfo.clientCommentColKey, embeddedObjKey, clientCommentObj, cache);
                }
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.clientCommentColKey, embeddedObjKey);
            }
            Number availableTripsLeftValue = ((com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) object).realmGet$availableTripsLeft();
            if (availableTripsLeftValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, availableTripsLeftValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availableTripsLeftColKey, embeddedObjKey, false);
            }
        }
    }

    /**
     * Returns an unmanaged Order holding this object's values, copying linked comments down to
     * maxDepth and returning null beyond it. For example, with maxDepth 0 the Order is copied at
     * depth 0, the comments are requested at depth 1 > 0, and both come back null.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth above the limit, or a null source, ends the recursion; callers store the null as
        // an absent link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Order unmanagedObject;
        if (cachedObject == null) {
            // If the cache doesn't contain the object there is no corresponding object in the Realm
            // so create a new instance.
            unmanagedObject = new Order();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Order) cachedObject.object;
            }
            // The object was first reached deeper: the same instance is refilled and its minimum
            // depth lowered, so links cut off earlier are copied further. For example, an Order
            // first reached at depth 2 with maxDepth 2 has null comments; reached again at depth
            // 1, it is refilled and gets its comments at depth 2.
            unmanagedObject = (Order) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface unmanagedObjectProxy = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObjectProxy.realmSet$startTime(realmObjectSource.realmGet$startTime());
        unmanagedObjectProxy.realmSet$endTime(realmObjectSource.realmGet$endTime());
        // A new unmanaged list is set first, and addAll then copies the values, so the detached
        // list is not tied to the live database list.
        unmanagedObjectProxy.realmSet$regularityDays(new RealmList<java.lang.Integer>());
        unmanagedObjectProxy.realmGet$regularityDays().addAll(realmObjectSource.realmGet$regularityDays());
        unmanagedObjectProxy.realmSet$isRegular(realmObjectSource.realmGet$isRegular());
        unmanagedObjectProxy.realmSet$isCourier(realmObjectSource.realmGet$isCourier());

        // Deep copy of driverComment
        unmanagedObjectProxy.realmSet$driverComment(com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.createDetachedCopy(realmObjectSource.realmGet$driverComment(), currentDepth + 1, maxDepth, cache));

        // Deep copy of clientComment
        unmanagedObjectProxy.realmSet$clientComment(com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.createDetachedCopy(realmObjectSource.realmGet$clientComment(), currentDepth + 1, maxDepth, cache));
        unmanagedObjectProxy.realmSet$availableTripsLeft(realmObjectSource.realmGet$availableTripsLeft());

        return unmanagedObject;
    }

    /**
     * Writes the fields of newObject into the existing managed realmObject and returns that same
     * instance. The scalar and list values are gathered in a builder and applied only at the end,
     * while each non-null comment is written at once as a new embedded child row of realmObject.
     */
    static Order update(Realm realm, OrderColumnInfo columnInfo, Order realmObject, Order newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface realmObjectTarget = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface) newObject;
        Table table = realm.getTable(Order.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        builder.addIntegerList(columnInfo.regularityDaysColKey, realmObjectSource.realmGet$regularityDays());
        builder.addBoolean(columnInfo.isRegularColKey, realmObjectSource.realmGet$isRegular());
        builder.addBoolean(columnInfo.isCourierColKey, realmObjectSource.realmGet$isCourier());
        DriverComment driverCommentObj = realmObjectSource.realmGet$driverComment();
        if (driverCommentObj == null) {
            // A null source comment becomes an explicit null in the builder, which clears the link
            // when the builder is applied.
            builder.addNull(columnInfo.driverCommentColKey);
        } else {
            // A cache hit means the comment was already placed under another parent in this
            // operation, so the update is refused instead of giving the comment a second parent.
            DriverComment cachedecklinkedObject = (DriverComment) cache.get(driverCommentObj);
            if (cachedecklinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "driverComment.toString()");
            } else {
                Row parentRow = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm();
                // Creates the new child in the driverComment column of the existing target row,
                // and then fills it from the source comment.
                long objKey = parentRow.createEmbeddedObject(columnInfo.driverCommentColKey, RealmFieldType.OBJECT);
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy driverCommentProxy = com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.newProxyInstance(realm, realm.getTable(DriverComment.class).getUncheckedRow(objKey));
                cache.put(driverCommentObj, driverCommentProxy);
                com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxy.updateEmbeddedObject(realm, driverCommentObj, driverCommentProxy, cache, flags);
            }
        }
        ClientComment clientCommentObj = realmObjectSource.realmGet$clientComment();
        if (clientCommentObj == null) {
            builder.addNull(columnInfo.clientCommentColKey);
        } else {
            ClientComment cacheclientCommentlinkedObject = (ClientComment) cache.get(clientCommentObj);
            if (cacheclientCommentlinkedObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "clientComment.toString()");
            } else {
                Row parentRow = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm();
                long objKey = parentRow.createEmbeddedObject(columnInfo.clientCommentColKey, RealmFieldType.OBJECT);
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy clientCommentProxy = com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.newProxyInstance(realm, realm.getTable(ClientComment.class).getUncheckedRow(objKey));
                cache.put(clientCommentObj, clientCommentProxy);
                com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxy.updateEmbeddedObject(realm, clientCommentObj, clientCommentProxy, cache, flags);
            }
        }
        builder.addInteger(columnInfo.availableTripsLeftColKey, realmObjectSource.realmGet$availableTripsLeft());
        // Applies all gathered values to the existing row in one step instead of creating a new
        // object.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Entry point for parents that own an Order: resolves the column keys from the realm schema
     * and calls update, swapping the arguments so the managed object is the target and the
     * unmanaged one the source.
     */
    public static void updateEmbeddedObject(Realm realm, Order unmanagedObject, Order managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        update(realm, columnInfo, managedObject, unmanagedObject, cache, flags);
    }

    /**
     * Summary text for a live object: scalars are printed by value, the list only by its size and
     * each link only as its class name or "null". For example: Order =
     * proxy[{startTime:5},{endTime:null},{regularityDays:RealmList<Integer>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an object whose row was deleted, or whose realm was closed, prints a
        // marker instead of throwing inside a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Order = proxy[");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regularityDays:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$regularityDays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRegular:");
        stringBuilder.append(realmGet$isRegular());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCourier:");
        stringBuilder.append(realmGet$isCourier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverComment:");
        stringBuilder.append(realmGet$driverComment() != null ? "DriverComment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientComment:");
        stringBuilder.append(realmGet$clientComment() != null ? "ClientComment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableTripsLeft:");
        stringBuilder.append(realmGet$availableTripsLeft() != null ? realmGet$availableTripsLeft() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which read the realm and row of other proxies
     * through it; it returns null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name, object key) rather than field values, so
     * the hash does not change when fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR of its high and low halves; for example,
        // key 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in a realm with
     * the same path, the same frozen state and the same version; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged Order never equals a managed one,
        // even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy aOrder = (com_brinodex_dispetcherdriver_trip_model_OrderRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOrder.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different realm versions counts as different, so a frozen
        // snapshot does not equal the live object.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aOrder.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name used for this class in the schema, the same string used for the
     * schema lookup in OrderColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Order";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table class name; it must match the name given in
         * createExpectedObjectSchemaInfo and the lookup in OrderColumnInfo, or the column keys
         * would not resolve.
         */
        public static final String INTERNAL_CLASS_NAME = "Order";
    }
}
