/*
 * Stores and retrieves TripInSchedule objects in a Realm table: each proxy instance reads and
 * writes one table row through its realmGet$/realmSet$ accessors, and static helpers import JSON,
 * copy, update, insert and detach such objects. TripInScheduleColumnInfo holds the column keys,
 * resolved by name from the realm's schema, and the accessors and helpers share them. A proxy
 * takes its realm, row and column info from the thread-local BaseRealm.objectContext, which a
 * caller must set just before constructing it and clear just after. Every create-or-update path
 * looks rows up by the primaryKey string. The single link to a TripDate is passed on to the
 * TripDate proxy's matching helper, together with a cache of objects already handled.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDate;
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed TripInSchedule can stand in wherever the model type is
 * expected. Its overridden accessors read and write the bound row rather than the model's own
 * fields.
 */
@SuppressWarnings("all")
public class com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy extends TripInSchedule
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface {

    /**
     * Holds the storage column key of each of the nine persisted fields, looked up once by name so
     * the accessors never search by name. Adding a persisted field means adding a key here,
     * filling it in both constructor paths and in copy(src, dst), declaring it in
     * createExpectedObjectSchemaInfo, and handling it in the JSON, copy, insert and detach
     * helpers.
     */
    static final class TripInScheduleColumnInfo extends ColumnInfo {
        long primaryKeyColKey;
        long orderIdColKey;
        long tripIdColKey;
        long startTimeColKey;
        long statusColKey;
        long firstPointColKey;
        long lastPointColKey;
        long actionTimestampColKey;
        long dateColKey;

        TripInScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine equals the number of columns registered by the addColumnDetails calls below.
            super(9);
            // Keys are taken from the TripInSchedule object schema of the realm being opened, so
            // each realm's schema yields its own set of keys.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripInSchedule");
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.orderIdColKey = addColumnDetails("orderId", "orderId", objectSchemaInfo);
            this.tripIdColKey = addColumnDetails("tripId", "tripId", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.firstPointColKey = addColumnDetails("firstPoint", "firstPoint", objectSchemaInfo);
            this.lastPointColKey = addColumnDetails("lastPoint", "lastPoint", objectSchemaInfo);
            this.actionTimestampColKey = addColumnDetails("actionTimestamp", "actionTimestamp", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the mutable flag, and
         * copy(src, this) then carries over every column key.
         */
        TripInScheduleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TripInScheduleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast to this subclass, so passing column info of another model class
            // fails with ClassCastException.
            final TripInScheduleColumnInfo src = (TripInScheduleColumnInfo) rawSrc;
            final TripInScheduleColumnInfo dst = (TripInScheduleColumnInfo) rawDst;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.orderIdColKey = src.orderIdColKey;
            dst.tripIdColKey = src.tripIdColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.statusColKey = src.statusColKey;
            dst.firstPointColKey = src.firstPointColKey;
            dst.lastPointColKey = src.lastPointColKey;
            dst.actionTimestampColKey = src.actionTimestampColKey;
            dst.dateColKey = src.dateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy is bound to, filled from the object context in
     * realm$injectObjectContext.
     */
    private TripInScheduleColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy. It stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<TripInSchedule> proxyState;

    /**
     * Marking construction finished switches every setter from its default-value branch to the
     * checked live-row branch. The line needs proxyState to be already set from the object
     * context, which newProxyInstance, copyOrUpdate and the JSON import arrange before calling
     * new.
     */
    com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check binds the proxy once: a repeated call keeps the first realm and row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects TripInSchedule column info in the context; newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject each pass exactly that.
        this.columnInfo = (TripInScheduleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TripInSchedule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded fields matter only to setters that run while
        // construction is still open.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Like every accessor here, it calls checkIfValid on the realm first, then reads the row
        // by the cached column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * Never stores anything. During construction both branches fall through without writing,
     * because the key is already given when the row is created: by createObjectInternal,
     * createRowWithPrimaryKey or the OsObjectBuilder in copy. After construction every call
     * throws, since a primary key cannot change.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public long realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        // orderId is non-nullable, so the raw long is returned without a null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderIdColKey);
    }

    /**
     * During construction the value is written only when default values are accepted, straight
     * through the table with true as the final flag. After construction it goes through the
     * checked row. The scalar setters below follow the same two branches.
     */
    @Override
    public void realmSet$orderId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIdColKey, value);
        }
    }

    @Override
    public Long realmGet$tripId() {
        proxyState.getRealm$realm().checkIfValid();
        // tripId is nullable: a null cell yields null rather than 0, which is why the accessor
        // uses Long.
        if (proxyState.getRow$realm().isNull(columnInfo.tripIdColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.tripIdColKey);
    }

    /**
     * Accepts null in both branches and stores it as a null cell; any other value is written as a
     * long.
     */
    @Override
    public void realmSet$tripId(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.tripIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tripIdColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.tripIdColKey, value);
            }
        }
    }

    @Override
    public long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeColKey);
    }

    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.startTimeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        // status is nullable, so the string read from the row may be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Like tripId, null is allowed and stored as a null cell in both branches.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstPointColKey);
    }

    /**
     * firstPoint is required, so null throws IllegalArgumentException in both branches. During
     * construction the null test comes after the accept-default test, so a null default is dropped
     * silently when defaults are not accepted.
     */
    @Override
    public void realmSet$firstPoint(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstPoint' to null.");
            }
            row.getTable().setString(columnInfo.firstPointColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstPoint' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.firstPointColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastPointColKey);
    }

    /**
     * Same rule as firstPoint: null is rejected unless the call is already skipped as an
     * unaccepted default.
     */
    @Override
    public void realmSet$lastPoint(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastPoint' to null.");
            }
            row.getTable().setString(columnInfo.lastPointColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastPoint' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.lastPointColKey, value);
        }
    }

    @Override
    public long realmGet$actionTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.actionTimestampColKey);
    }

    @Override
    public void realmSet$actionTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.actionTimestampColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.actionTimestampColKey, value);
        }
    }

    @Override
    public TripDate realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the linked object key is resolved to a TripDate
        // through the realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.dateColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TripDate.class, proxyState.getRow$realm().getLink(columnInfo.dateColKey), false, Collections.<String>emptyList());
    }

    /**
     * Stores only the object key of the linked TripDate, so the value has to be managed in this
     * realm by the time its key is read.
     */
    @Override
    public void realmSet$date(TripDate value) {
        // The realm is cast to Realm up front because copyToRealm is needed in the construction
        // branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import lists date here when the JSON carries it, so no default link is
            // written that the imported value would replace at once.
            if (proxyState.getExcludeFields$realm().contains("date")) {
                return;
            }
            // An unmanaged default TripDate is first copied into the realm so that it has an
            // object key to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dateColKey);
            } else {
                // checkValidObject vets the value before its object key is read from its proxy
                // state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dateColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction an unmanaged value is not copied first; it goes straight to
            // checkValidObject.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.dateColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.dateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the expected TripInSchedule layout: eight scalar properties and a link to the
     * TripDate table. The last boolean of each scalar line matches the accessors: it is false only
     * for tripId and status, whose setters accept null. The fourth argument is true only for
     * primaryKey, the column every findFirstString below searches.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TripInSchedule", false, 9, 0);
        builder.addPersistedProperty("", "primaryKey", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "orderId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tripId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "firstPoint", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lastPoint", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "actionTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "date", RealmFieldType.OBJECT, "TripDate");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys for the given schema.
     */
    public static TripInScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripInScheduleColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup in the ColumnInfo constructor and
     * in the builder above.
     */
    public static String getSimpleClassName() {
        return "TripInSchedule";
    }

    /**
     * Exposes the same internal name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TripInSchedule";
    }

    /**
     * Imports one JSON object. With update set and a stored row matching a non-null primaryKey,
     * that row is reused; otherwise a new object is created under the JSON key. Only members
     * present in the JSON are applied, so on an update the absent members keep their stored
     * values. Example: stored row a1 with orderId 3, JSON {"primaryKey":"a1","orderId":5}, update
     * true: orderId becomes 5 and every other column is left as it was.
     */
    @SuppressWarnings("cast")
    public static TripInSchedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        TripInSchedule obj = null;
        if (update) {
            Table table = realm.getTable(TripInSchedule.class);
            TripInScheduleColumnInfo columnInfo = (TripInScheduleColumnInfo) realm.getSchema().getColumnInfo(TripInSchedule.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so even with update set a new object is created,
            // with a null primary key.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built while the thread-local context points at the found row.
                // Accept-default is false, so construction writes nothing, and the finally block
                // clears the context even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TripInSchedule.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("date")) {
                excludeFields.add("date");
            }
            // The primaryKey member must be present, even if null; without it no object is created
            // and IllegalArgumentException is thrown.
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (io.realm.com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy) realm.createObjectInternal(TripInSchedule.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy) realm.createObjectInternal(TripInSchedule.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) obj;
        // The three long members throw on JSON null instead of storing 0, while nullable members
        // take JSON null as null.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
            } else {
                // getLong follows org.json's conversion, so a numeric string is accepted and a
                // non-numeric value throws JSONException.
                objProxy.realmSet$orderId((long) json.getLong("orderId"));
            }
        }
        if (json.has("tripId")) {
            if (json.isNull("tripId")) {
                objProxy.realmSet$tripId(null);
            } else {
                objProxy.realmSet$tripId((long) json.getLong("tripId"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                objProxy.realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        // A JSON null here reaches realmSet$firstPoint(null), which throws because firstPoint is
        // required; lastPoint below behaves the same.
        if (json.has("firstPoint")) {
            if (json.isNull("firstPoint")) {
                objProxy.realmSet$firstPoint(null);
            } else {
                objProxy.realmSet$firstPoint((String) json.getString("firstPoint"));
            }
        }
        if (json.has("lastPoint")) {
            if (json.isNull("lastPoint")) {
                objProxy.realmSet$lastPoint(null);
            } else {
                objProxy.realmSet$lastPoint((String) json.getString("lastPoint"));
            }
        }
        if (json.has("actionTimestamp")) {
            if (json.isNull("actionTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'actionTimestamp' to null.");
            } else {
                objProxy.realmSet$actionTimestamp((long) json.getLong("actionTimestamp"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                // The nested object is imported with the same update flag, and the result is then
                // linked through the live setter.
                TripDate dateObj = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("date"), update);
                objProxy.realmSet$date(dateObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged TripInSchedule, then passes it to
     * copyToRealmOrUpdate, so a stored row with the same key is updated rather than duplicated.
     * Unknown member names are skipped. The key check runs only after the whole object has been
     * read, so a keyless object is fully consumed before the exception is thrown.
     */
    @SuppressWarnings("cast")
    public static TripInSchedule createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are set on a plain model instance, so the proxy setters' construction branches
        // and validity checks play no part until the final copy.
        TripInSchedule obj = new TripInSchedule();
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as the primaryKey member appears, so a JSON null key still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
                } else {
                    objProxy.realmSet$orderId((long) reader.nextLong());
                }
            } else if (name.equals("tripId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tripId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tripId(null);
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("firstPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstPoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstPoint(null);
                }
            } else if (name.equals("lastPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastPoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastPoint(null);
                }
            } else if (name.equals("actionTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'actionTimestamp' to null.");
                } else {
                    objProxy.realmSet$actionTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    // The nested date object is read from the same reader by the TripDate proxy's
                    // stream reader before this loop moves on.
                    TripDate dateObj = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$date(dateObj);
                }
            } else {
                // Members with no matching field are skipped whole, nested arrays and objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, then
     * clearing it. The clear keeps a later construction on this thread from picking up this row.
     */
    static com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TripInSchedule.class), false, Collections.<String>emptyList());
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy obj = new com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings any TripInSchedule into this realm. A live proxy from a realm on another thread
     * throws, and one whose realm has this path is returned as it is; frozen proxies and objects
     * from other realm files are copied like unmanaged ones. The cache maps each source object to
     * its result, so a graph that reaches the same object twice copies it only once.
     */
    public static TripInSchedule copyOrUpdate(Realm realm, TripInScheduleColumnInfo columnInfo, TripInSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is consulted only after the managed-object test, so a proxy already in this
        // realm is returned even though it was never cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripInSchedule) cachedRealmObject;
        }

        TripInSchedule realmObject = null;
        boolean canUpdate = update;
        // With update set, the source's primary key picks the target row; no match falls back to a
        // plain copy.
        if (canUpdate) {
            Table table = realm.getTable(TripInSchedule.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy();
                    // The proxy over the existing row is cached before update runs, so a link
                    // chain that leads back to this source object resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new row and passes the original update
        // flag on to the linked TripDate.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's values. Every scalar column, the key included, goes
     * through one OsObjectBuilder, so createNewObject makes the row with its key already set. The
     * date link is set afterwards through the proxy's live setter.
     */
    public static TripInSchedule copy(Realm realm, TripInScheduleColumnInfo columnInfo, TripInSchedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripInSchedule) cachedRealmObject;
        }

        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) newObject;

        Table table = realm.getTable(TripInSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.orderIdColKey, realmObjectSource.realmGet$orderId());
        builder.addInteger(columnInfo.tripIdColKey, realmObjectSource.realmGet$tripId());
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.firstPointColKey, realmObjectSource.realmGet$firstPoint());
        builder.addString(columnInfo.lastPointColKey, realmObjectSource.realmGet$lastPoint());
        builder.addInteger(columnInfo.actionTimestampColKey, realmObjectSource.realmGet$actionTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TripDate dateObj = realmObjectSource.realmGet$date();
        // A linked TripDate already handled in this pass is reused from the cache; otherwise it is
        // copied or updated with the same update flag, using TripDate column info from the schema.
        if (dateObj == null) {
            ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) realmObjectCopy).realmSet$date(null);
        } else {
            TripDate cachedtripscheduledatum = (TripDate) cache.get(dateObj);
            if (cachedtripscheduledatum != null) {
                ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) realmObjectCopy).realmSet$date(cachedtripscheduledatum);
            } else {
                ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) realmObjectCopy).realmSet$date(com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.TripDateColumnInfo) realm.getSchema().getColumnInfo(TripDate.class), dateObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating any proxy and returns the
     * object key of its row. An object already managed by a realm with this path is not written
     * again; its existing key is returned. A key that is already in the table raises the duplicate
     * key exception instead of overwriting, which is the difference from insertOrUpdate.
     */
    public static long insert(Realm realm, TripInSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TripInSchedule.class);
        // The native pointer and column keys are fetched once and reused for every write below.
        long tableNativePtr = table.getNativePtr();
        TripInScheduleColumnInfo columnInfo = (TripInScheduleColumnInfo) realm.getSchema().getColumnInfo(TripInSchedule.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$primaryKey();
        // A null key skips the lookup, so createRowWithPrimaryKey is asked for a row with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row key is cached before the date link is followed, so any path back to this
        // object during the recursive TripDate insert finds its row in the cache.
        cache.put(object, rowIndex);
        // These native writes pass false as the last flag, where the construction-time setters
        // pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$orderId(), false);
        Long aLong = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$tripId();
        // Null values of tripId, status, firstPoint and lastPoint are left unwritten here, whereas
        // insertOrUpdate writes them as null.
        if (aLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tripIdColKey, rowIndex, aLong, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$startTime(), false);
        String realmGet$status = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$firstPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$firstPoint();
        if (realmGet$firstPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstPointColKey, rowIndex, realmGet$firstPoint, false);
        }
        String realmGet$lastPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$lastPoint();
        if (realmGet$lastPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastPointColKey, rowIndex, realmGet$lastPoint, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$actionTimestamp(), false);

        TripDate dateObj = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            // A TripDate already inserted in this pass is linked through its cached key instead of
            // being inserted again.
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.insert(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedate, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for the
     * whole loop. Each object that is neither cached nor already managed here follows the same
     * rules as the single insert, including the duplicate key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripInSchedule.class);
        long tableNativePtr = table.getNativePtr();
        TripInScheduleColumnInfo columnInfo = (TripInScheduleColumnInfo) realm.getSchema().getColumnInfo(TripInSchedule.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        TripInSchedule object = null;
        while (objects.hasNext()) {
            object = (TripInSchedule) objects.next();
            // The cache test also drops repeats within one iterator, since every handled object is
            // put in the cache; for objects a, b, a the second a is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from a realm with this path are only recorded under
                        // their own key, so later links can point at them.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$orderId(), false);
                Long aLong = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$tripId();
                if (aLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tripIdColKey, rowIndex, aLong, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$status = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                String realmGet$firstPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$firstPoint();
                if (realmGet$firstPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstPointColKey, rowIndex, realmGet$firstPoint, false);
                }
                String realmGet$lastPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$lastPoint();
                if (realmGet$lastPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastPointColKey, rowIndex, realmGet$lastPoint, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$actionTimestamp(), false);

                TripDate dateObj = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.insert(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same primary key is reused and overwritten instead of
     * raising an error. Because that row may hold earlier values, every nullable column and the
     * date link are written even when the new value is null. Example: stored t1 with status done
     * and a TripDate link, new t1 with null status and no date, leaves t1 with a null status and
     * no link.
     */
    public static long insertOrUpdate(Realm realm, TripInSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TripInSchedule.class);
        long tableNativePtr = table.getNativePtr();
        TripInScheduleColumnInfo columnInfo = (TripInScheduleColumnInfo) realm.getSchema().getColumnInfo(TripInSchedule.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check here: a found row is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the fields and the link are written, for the same reason as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$orderId(), false);
        Long aLong = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$tripId();
        if (aLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tripIdColKey, rowIndex, aLong, false);
        } else {
            // The explicit null clears any value left in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.tripIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$startTime(), false);
        String realmGet$status = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$firstPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$firstPoint();
        if (realmGet$firstPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstPointColKey, rowIndex, realmGet$firstPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstPointColKey, rowIndex, false);
        }
        String realmGet$lastPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$lastPoint();
        if (realmGet$lastPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastPointColKey, rowIndex, realmGet$lastPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastPointColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$actionTimestamp(), false);

        TripDate dateObj = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$date();
        if (dateObj != null) {
            Long cachedate = cache.get(dateObj);
            if (cachedate == null) {
                cachedate = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedate, false);
        } else {
            // Clears a link the reused row may still hold from its earlier state.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object rules and the same skipping of cached
     * and already-managed objects as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripInSchedule.class);
        long tableNativePtr = table.getNativePtr();
        TripInScheduleColumnInfo columnInfo = (TripInScheduleColumnInfo) realm.getSchema().getColumnInfo(TripInSchedule.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        TripInSchedule object = null;
        while (objects.hasNext()) {
            object = (TripInSchedule) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$orderId(), false);
                Long aLong = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$tripId();
                if (aLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tripIdColKey, rowIndex, aLong, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tripIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$status = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                String realmGet$firstPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$firstPoint();
                if (realmGet$firstPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstPointColKey, rowIndex, realmGet$firstPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstPointColKey, rowIndex, false);
                }
                String realmGet$lastPoint = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$lastPoint();
                if (realmGet$lastPoint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastPointColKey, rowIndex, realmGet$lastPoint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastPointColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$actionTimestamp(), false);

                TripDate dateObj = ((com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) object).realmGet$date();
                if (dateObj != null) {
                    Long cachedate = cache.get(dateObj);
                    if (cachedate == null) {
                        cachedate = com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.insertOrUpdate(realm, dateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dateColKey, rowIndex, cachedate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dateColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Null input
     * or a depth past maxDepth yields null, so a date link beyond the limit comes back null. The
     * cache records each source's copy together with the shallowest depth at which it was filled.
     */
    public static TripInSchedule createDetachedCopy(TripInSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        TripInSchedule unmanagedObject;
        if (cachedObject == null) {
            // The new unmanaged instance is cached before its fields are filled, so a cycle back
            // to this object returns it instead of recursing without end.
            unmanagedObject = new TripInSchedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TripInSchedule)cachedObject.object;
            }
            // Refilling the cached instance at a smaller depth lets links cut off at the deeper
            // visit be copied now. Example: with maxDepth 1, an object first reached at depth 1
            // gets a null date, since that would sit at depth 2; reached again at depth 0, it is
            // refilled and its date copied at depth 1.
            unmanagedObject = (TripInSchedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain model instance, so its primaryKey can be set here, although the
        // proxy's own setter never stores a key.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$tripId(realmSource.realmGet$tripId());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$firstPoint(realmSource.realmGet$firstPoint());
        unmanagedCopy.realmSet$lastPoint(realmSource.realmGet$lastPoint());
        unmanagedCopy.realmSet$actionTimestamp(realmSource.realmGet$actionTimestamp());

        // Deep copy of date
        unmanagedCopy.realmSet$date(com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.createDetachedCopy(realmSource.realmGet$date(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * All values, the primary key and the date link included, are collected in one OsObjectBuilder
     * and written in a single updateExistingTopLevelObject call. A linked TripDate comes from the
     * cache or is copied with update forced to true, whatever the caller passed.
     */
    static TripInSchedule update(Realm realm, TripInScheduleColumnInfo columnInfo, TripInSchedule realmObject, TripInSchedule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface realmObjectTarget = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripInScheduleRealmProxyInterface) newObject;
        Table table = realm.getTable(TripInSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.addInteger(columnInfo.orderIdColKey, realmObjectSource.realmGet$orderId());
        builder.addInteger(columnInfo.tripIdColKey, realmObjectSource.realmGet$tripId());
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.firstPointColKey, realmObjectSource.realmGet$firstPoint());
        builder.addString(columnInfo.lastPointColKey, realmObjectSource.realmGet$lastPoint());
        builder.addInteger(columnInfo.actionTimestampColKey, realmObjectSource.realmGet$actionTimestamp());

        TripDate dateObj = realmObjectSource.realmGet$date();
        // A null date in the source clears the stored link instead of keeping the old one.
        if (dateObj == null) {
            builder.addNull(columnInfo.dateColKey);
        } else {
            TripDate cachedtripscheduledatum = (TripDate) cache.get(dateObj);
            if (cachedtripscheduledatum != null) {
                builder.addObject(columnInfo.dateColKey, cachedtripscheduledatum);
            } else {
                builder.addObject(columnInfo.dateColKey, com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_trip_details_viewmodel_TripDateRealmProxy.TripDateColumnInfo) realm.getSchema().getColumnInfo(TripDate.class), dateObj, true, cache, flags));
            }
        }

        // Only the table, the flags and the collected values reach the builder, so the primary key
        // added above is what ties this write to the target row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy it was given, whose accessors now read the updated values.
        return realmObject;
    }

    /**
     * Formats every field as {name:value} inside TripInSchedule = proxy[...], or returns Invalid
     * object for an object that is no longer valid. The date shows only as TripDate or null, never
     * its contents; for example a row with no link ends in {date:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TripInSchedule = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripId:");
        stringBuilder.append(realmGet$tripId() != null ? realmGet$tripId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstPoint:");
        stringBuilder.append(realmGet$firstPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPoint:");
        stringBuilder.append(realmGet$lastPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTimestamp:");
        stringBuilder.append(realmGet$actionTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? "TripDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the realm helpers access to this object's realm and row, which copyOrUpdate, insert
     * and insertOrUpdate use to tell whether an object is already managed and where its row is.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
