/*
 * Maps the Transport model onto one row of the "Transport" table in a Realm database: each
 * realmGet$/realmSet$ pair reads or writes one column through column keys resolved once into
 * TransportColumnInfo. Static helpers declare the expected schema, build managed objects from JSON
 * objects or streams, copy unmanaged objects in with or without updating by primary key, write
 * rows directly through native table calls and produce detached copies. Proxies get their realm
 * and row from the thread-local BaseRealm.objectContext, which the helpers here set before
 * constructing a proxy and clear after. Links go through the Dimensions and Filter proxies,
 * sharing one cache per operation so a nested object reached again is reused rather than written
 * twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.Models.Dimensions;
import com.brinodex.dispetcherdriver.filter_kt.service.Filter;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;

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

@SuppressWarnings("all")
public class com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy extends Transport
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface {

    /**
     * Holds the native column key for each of the ten persisted fields, looked up by name in the
     * "Transport" object schema; every getter, setter and static writer in this class addresses
     * columns through these keys rather than by name. The count passed to super matches the ten
     * columns registered below, so adding a field means raising that count and extending both the
     * schema constructor and copy.
     */
    static final class TransportColumnInfo extends ColumnInfo {
        long transportIdColKey;
        long transportTypeColKey;
        long licensePlateColKey;
        long markColKey;
        long capacityColKey;
        long isActiveColKey;
        long dimensionsColKey;
        long dimensionsTrailerColKey;
        long isCurrentColKey;
        long filterColKey;

        TransportColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // The lookup uses the internal class name "Transport", which has to match the name
            // given to the schema builder and ClassNameHelper, or no object schema is found for
            // these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Transport");
            // addColumnDetails takes the Java field name and the stored column name, identical for
            // every field here, and returns the column key that the matching field keeps.
            this.transportIdColKey = addColumnDetails("transportId", "transportId", objectSchemaInfo);
            this.transportTypeColKey = addColumnDetails("transportType", "transportType", objectSchemaInfo);
            this.licensePlateColKey = addColumnDetails("licensePlate", "licensePlate", objectSchemaInfo);
            this.markColKey = addColumnDetails("mark", "mark", objectSchemaInfo);
            this.capacityColKey = addColumnDetails("capacity", "capacity", objectSchemaInfo);
            this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.dimensionsColKey = addColumnDetails("dimensions", "dimensions", objectSchemaInfo);
            this.dimensionsTrailerColKey = addColumnDetails("dimensionsTrailer", "dimensionsTrailer", objectSchemaInfo);
            this.isCurrentColKey = addColumnDetails("isCurrent", "isCurrent", objectSchemaInfo);
            this.filterColKey = addColumnDetails("filter", "filter", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base records whether the new instance may
         * change, and copy(src, this) then brings over all ten keys.
         */
        TransportColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransportColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume TransportColumnInfo instances; passing any other ColumnInfo
            // subclass fails here with ClassCastException before a key is copied.
            final TransportColumnInfo src = (TransportColumnInfo) rawSrc;
            final TransportColumnInfo dst = (TransportColumnInfo) rawDst;
            dst.transportIdColKey = src.transportIdColKey;
            dst.transportTypeColKey = src.transportTypeColKey;
            dst.licensePlateColKey = src.licensePlateColKey;
            dst.markColKey = src.markColKey;
            dst.capacityColKey = src.capacityColKey;
            dst.isActiveColKey = src.isActiveColKey;
            dst.dimensionsColKey = src.dimensionsColKey;
            dst.dimensionsTrailerColKey = src.dimensionsTrailerColKey;
            dst.isCurrentColKey = src.isCurrentColKey;
            dst.filterColKey = src.filterColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Neither field has an initializer: both are filled by realm$injectObjectContext, and an
     * initializer would run after the superclass constructor and wipe values set while it
     * executed.
     */
    private TransportColumnInfo columnInfo;
    private ProxyState<Transport> proxyState;

    /**
     * proxyState is non-null here only if realm$injectObjectContext already ran while the
     * Transport constructor executed; marking construction finished switches every setter from the
     * default-value path to the checked path that writes straight to the row.
     */
    com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and import options currently stored in the
     * thread-local object context. The early return makes later calls no-ops, so the binding made
     * during construction is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The creating code fills this context just before constructing the proxy and clears it
        // right after, as newProxyInstance and copyOrUpdate do below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransportColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Transport>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned while the proxy is under construction
        // are written or dropped; excludeFields names link fields those construction-time setters
        // must leave untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column of the bound row after checkIfValid confirms the realm can
     * still be used from this thread.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$transportId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast narrows it to the int field type, so
        // only keys that fit in an int come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.transportIdColKey);
    }

    /**
     * After construction every call ends in RealmException once the realm passes its check, even
     * when value equals the stored key; a different transportId can only come from creating a row
     * with that key.
     */
    @Override
    public void realmSet$transportId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. Don't allow changes after object has been created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'transportId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$transportType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transportTypeColKey);
    }

    /**
     * Two paths: while the proxy is under construction the value is written only if
     * acceptDefaultValue allows it, marked as a default; afterwards the realm is checked and the
     * row updated directly. Null is refused on both paths because the column is declared required.
     */
    @Override
    public void realmSet$transportType(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as for proxies over rows that already exist, the
            // assigned value is dropped and the stored string stays as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transportType' to null.");
            }
            // The trailing true flags the write as a default value rather than an explicit
            // assignment, and it goes through the table because the row accessor is not yet in
            // normal use.
            row.getTable().setString(columnInfo.transportTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transportType' to null.");
        }
        // Normal path: writes the string into the bound row in place.
        proxyState.getRow$realm().setString(columnInfo.transportTypeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$licensePlate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.licensePlateColKey);
    }

    /**
     * Same two-path rule as realmSet$transportType, applied to the required licensePlate column,
     * so a null plate throws IllegalArgumentException whether or not construction has finished.
     */
    @Override
    public void realmSet$licensePlate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'licensePlate' to null.");
            }
            row.getTable().setString(columnInfo.licensePlateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'licensePlate' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.licensePlateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.markColKey);
    }

    /**
     * Same two-path rule as the other string setters for the required mark column;
     * construction-time values are dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$mark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mark' to null.");
            }
            row.getTable().setString(columnInfo.markColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mark' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.markColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.capacityColKey);
    }

    /**
     * A primitive double cannot be null, so only the construction check remains: with
     * acceptDefaultValue false the assigned capacity is dropped, otherwise it is written with the
     * default flag; after construction it overwrites the column.
     */
    @Override
    public void realmSet$capacity(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.capacityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.capacityColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveColKey);
    }

    /**
     * Follows the same construction rule as realmSet$capacity for the isActive boolean column.
     */
    @Override
    public void realmSet$isActive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isActiveColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isActiveColKey, value);
    }

    /**
     * Returns null when the link column is empty; otherwise realm.get builds a Dimensions proxy
     * over the linked object key, with defaults ignored and no excluded fields, so reading the
     * link never changes the target row.
     */
    @Override
    public Dimensions realmGet$dimensions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dimensionsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Dimensions.class, proxyState.getRow$realm().getLink(columnInfo.dimensionsColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is written only when defaults are accepted and "dimensions" is
     * not listed in excludeFields; createOrUpdateUsingJsonObject lists it when the JSON carries
     * that key, so the value assigned at construction does not produce a Dimensions row that the
     * JSON value would replace right away.
     */
    @Override
    public void realmSet$dimensions(Dimensions value) {
        @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("dimensions")) {
                // copyToRealm turns an unmanaged Dimensions into a managed one with its own row,
                // giving the link a target; a value that is already managed is linked as it is.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.dimensionsColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.dimensionsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // Outside construction no copy is made: the value goes to checkValidObject as passed, and
        // null simply empties the link column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dimensionsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's object key, read from the value's own proxy state, so
        // the target must be a proxy bound to a row.
        proxyState.getRow$realm().setLink(columnInfo.dimensionsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the second link to the Dimensions class, kept in its own column and resolved exactly
     * like realmGet$dimensions.
     */
    @Override
    public Dimensions realmGet$dimensionsTrailer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dimensionsTrailerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Dimensions.class, proxyState.getRow$realm().getLink(columnInfo.dimensionsTrailerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$dimensions for the dimensionsTrailer column, and is skipped during
     * construction when excludeFields lists "dimensionsTrailer".
     */
    @Override
    public void realmSet$dimensionsTrailer(Dimensions value) {
        @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("dimensionsTrailer")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.dimensionsTrailerColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.dimensionsTrailerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dimensionsTrailerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dimensionsTrailerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCurrent() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCurrentColKey);
    }

    /**
     * Follows the same construction rule as the other primitive setters for the isCurrent boolean
     * column.
     */
    @Override
    public void realmSet$isCurrent(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCurrentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCurrentColKey, value);
    }

    /**
     * Resolves the link to a Filter row the same way the Dimensions links are resolved, returning
     * null when the column is empty.
     */
    @Override
    public Filter realmGet$filter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.filterColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Filter.class, proxyState.getRow$realm().getLink(columnInfo.filterColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the Dimensions link setters: during construction an unmanaged Filter is copied
     * into the realm unless "filter" is excluded, afterwards the value is checked and linked by
     * object key, and null clears the link.
     */
    @Override
    public void realmSet$filter(Filter value) {
        @SuppressWarnings("unchecked") Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("filter")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.filterColKey);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.filterColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.filterColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.filterColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Declares the "Transport" class with the ten persisted properties, using the same names and
     * order as TransportColumnInfo registers them. The flags make transportId the primary key and
     * every scalar field required, which is why setters and JSON readers refuse null for them; the
     * three OBJECT links to Dimensions and Filter accept null, as their setters do.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Transport", false, 10, 0);
        builder.addPersistedProperty("", "transportId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "transportType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "licensePlate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "mark", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "capacity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "dimensions", RealmFieldType.OBJECT, "Dimensions");
        builder.addPersistedLinkProperty("", "dimensionsTrailer", RealmFieldType.OBJECT, "Dimensions");
        builder.addPersistedProperty("", "isCurrent", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "filter", RealmFieldType.OBJECT, "Filter");
        return builder.build();
    }

    /**
     * Returns the shared description built when the class was loaded; it states what the class
     * expects, not what an opened file actually contains.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an opened realm, so the keys reflect that file's
     * actual columns.
     */
    public static TransportColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransportColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used by the schema builder and the TransportColumnInfo
     * lookup.
     */
    public static String getSimpleClassName() {
        return "Transport";
    }

    /**
     * Carries the same internal name as a constant, for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Transport";
    }

    /**
     * With update true and a row matching transportId, that row is bound to a proxy and only keys
     * present in the JSON are overwritten. Otherwise a new object is created with the given key,
     * leaving out link fields the JSON will set. A missing transportId key throws
     * IllegalArgumentException before anything is created.
     */
    @SuppressWarnings("cast")
    public static Transport createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three matches the three link fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Transport.class);
            final TransportColumnInfo columnInfo = (TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class);
            long pkColumnKey = columnInfo.transportIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null
            // transportId skips the lookup and falls through to the creation branch below.
            if (!json.isNull("transportId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("transportId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off because the row already exists and must not be overwritten
                    // by construction-time values; the finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Transport.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row with the given key exists.
        if (obj == null) {
            // Link keys present in the JSON are excluded from default handling during creation,
            // since the JSON value is applied a few lines later.
            if (json.has("dimensions")) {
                excludeFields.add("dimensions");
            }
            if (json.has("dimensionsTrailer")) {
                excludeFields.add("dimensionsTrailer");
            }
            if (json.has("filter")) {
                excludeFields.add("filter");
            }
            if (json.has("transportId")) {
                if (json.isNull("transportId")) {
                    // A JSON null key is passed on to createObjectInternal as a null primary key.
                    obj = (io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy) realm.createObjectInternal(Transport.class, null, true, excludeFields);
                } else {
                    // The true argument lets construction-time values through for every field
                    // except those in excludeFields.
                    obj = (io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy) realm.createObjectInternal(Transport.class, json.getInt("transportId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transportId'.");
            }
        }

        // From here each key is applied only if present, so absent keys keep the row's current
        // values on update. Example: {"transportId":4,"mark":"A"} with update true and row 4
        // present changes only mark. Explicit nulls for the string fields reach setters that throw
        // IllegalArgumentException; nulls for capacity, isActive and isCurrent throw right here.
        final com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) obj;
        if (json.has("transportType")) {
            if (json.isNull("transportType")) {
                objProxy.realmSet$transportType(null);
            } else {
                objProxy.realmSet$transportType((String) json.getString("transportType"));
            }
        }
        if (json.has("licensePlate")) {
            if (json.isNull("licensePlate")) {
                objProxy.realmSet$licensePlate(null);
            } else {
                objProxy.realmSet$licensePlate((String) json.getString("licensePlate"));
            }
        }
        if (json.has("mark")) {
            if (json.isNull("mark")) {
                objProxy.realmSet$mark(null);
            } else {
                objProxy.realmSet$mark((String) json.getString("mark"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
            } else {
                objProxy.realmSet$capacity((double) json.getDouble("capacity"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        // A nested object is handed to the Dimensions proxy with the same update flag, and its
        // result is then linked by the setter, which runs on the finished-construction path.
        if (json.has("dimensions")) {
            if (json.isNull("dimensions")) {
                objProxy.realmSet$dimensions(null);
            } else {
                Dimensions dimensionsObj = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dimensions"), update);
                objProxy.realmSet$dimensions(dimensionsObj);
            }
        }
        if (json.has("dimensionsTrailer")) {
            if (json.isNull("dimensionsTrailer")) {
                objProxy.realmSet$dimensionsTrailer(null);
            } else {
                Dimensions dimensionsTrailerObj = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dimensionsTrailer"), update);
                objProxy.realmSet$dimensionsTrailer(dimensionsTrailerObj);
            }
        }
        if (json.has("isCurrent")) {
            if (json.isNull("isCurrent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrent' to null.");
            } else {
                objProxy.realmSet$isCurrent((boolean) json.getBoolean("isCurrent"));
            }
        }
        // The nested filter object follows the same route through the Filter proxy, so with update
        // true an existing Filter row with a matching key can be reused.
        if (json.has("filter")) {
            if (json.isNull("filter")) {
                objProxy.realmSet$filter(null);
            } else {
                Filter filterObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("filter"), update);
                objProxy.realmSet$filter(filterObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Transport, taking fields in whatever order the
     * stream gives them and skipping unknown names. Only after the closing brace does it check
     * that transportId appeared; copyToRealmOrUpdate then stores the object, updating an existing
     * row with the same key instead of adding a second one.
     */
    @SuppressWarnings("cast")
    public static Transport createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Transport rather than a proxy, so the realmSet$ calls below run Transport's own
        // implementations, not the row-writing ones in this class.
        final Transport obj = new Transport();
        final com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("transportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transportId' to null.");
                } else {
                    objProxy.realmSet$transportId((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("transportType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transportType(null);
                } else {
                    objProxy.realmSet$transportType((String) reader.nextString());
                }
            } else if (name.equals("licensePlate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$licensePlate(null);
                } else {
                    objProxy.realmSet$licensePlate((String) reader.nextString());
                }
            } else if (name.equals("mark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mark(null);
                } else {
                    objProxy.realmSet$mark((String) reader.nextString());
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
                } else {
                    objProxy.realmSet$capacity((double) reader.nextDouble());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
                } else {
                    objProxy.realmSet$isActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dimensions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dimensions(null);
                } else {
                    // The nested object is parsed from the same reader, so after this call the
                    // reader continues with the next key of the Transport object.
                    Dimensions dimensionsObj = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$dimensions(dimensionsObj);
                }
            } else if (name.equals("dimensionsTrailer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dimensionsTrailer(null);
                } else {
                    Dimensions dimensionsTrailerObj = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$dimensionsTrailer(dimensionsTrailerObj);
                }
            } else if (name.equals("isCurrent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrent' to null.");
                } else {
                    objProxy.realmSet$isCurrent((boolean) reader.nextBoolean());
                }
            } else if (name.equals("filter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filter(null);
                } else {
                    Filter filterObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$filter(filterObj);
                }
            } else {
                // skipValue also skips nested objects and arrays, so extra keys of any shape are
                // tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object is read, so transportId may appear anywhere among
        // the keys; an explicit null key already threw above.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transportId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Transport.class), false, Collections.<String>emptyList());
        // The constructor reads the context set just above; clearing it afterwards keeps a later
        // construction on this thread from picking up this row.
        io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy obj = new io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in realm. A live managed object from another
     * thread throws, and one already in this realm file is returned unchanged; frozen objects skip
     * these checks and are copied. With update true, an existing row with the same transportId is
     * bound, cached and overwritten through update; otherwise copy creates a new row.
     */
    public static Transport copyOrUpdate(Realm realm, TransportColumnInfo columnInfo, Transport object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the same realm file, so the object is already stored there and
                // is returned even if realm is a different instance on the same thread.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // proxies, so an object reached twice through links resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transport) cachedRealmObject;
        }

        Transport realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Transport.class);
            long pkColumnKey = columnInfo.transportIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
            // Example: update true and transportId 12 with no row 12 gives canUpdate false, so
            // copy runs but still receives update true and passes it on to the nested link copies.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy();
                    // Cached before update runs, so links leading back to this object resolve to
                    // the row being updated instead of triggering another lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: all scalar fields, primary key included, go into an
     * OsObjectBuilder, the row is created in one step, and only then are the three links set
     * through the new proxy. Each link is cleared, reused from the cache, or copied or updated
     * through the nested proxy with the same update flag.
     */
    public static Transport copy(Realm realm, TransportColumnInfo columnInfo, Transport newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transport) cachedRealmObject;
        }

        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) newObject;

        Table table = realm.getTable(Transport.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.transportIdColKey, realmObjectSource.realmGet$transportId());
        builder.addString(columnInfo.transportTypeColKey, realmObjectSource.realmGet$transportType());
        builder.addString(columnInfo.licensePlateColKey, realmObjectSource.realmGet$licensePlate());
        builder.addString(columnInfo.markColKey, realmObjectSource.realmGet$mark());
        builder.addDouble(columnInfo.capacityColKey, realmObjectSource.realmGet$capacity());
        builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());
        builder.addBoolean(columnInfo.isCurrentColKey, realmObjectSource.realmGet$isCurrent());


        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds with defaults ignored and finishes construction, so the link
        // setters below take the checked path and need managed values, which the cache or
        // copyOrUpdate supply.
        io.realm.com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Dimensions dimensionsObj = realmObjectSource.realmGet$dimensions();
        if (dimensionsObj == null) {
            realmObjectCopy.realmSet$dimensions(null);
        } else {
            Dimensions cachedobject = (Dimensions) cache.get(dimensionsObj);
            if (cachedobject != null) {
                realmObjectCopy.realmSet$dimensions(cachedobject);
            } else {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo dimensionsColumnInfo = (com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo) realm.getSchema().getColumnInfo(Dimensions.class);
                realmObjectCopy.realmSet$dimensions(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.copyOrUpdate(realm, dimensionsColumnInfo, dimensionsObj, update, cache, flags));
            }
        }

        Dimensions dimensionsTrailerObj = realmObjectSource.realmGet$dimensionsTrailer();
        if (dimensionsTrailerObj == null) {
            realmObjectCopy.realmSet$dimensionsTrailer(null);
        } else {
            Dimensions cachedobject = (Dimensions) cache.get(dimensionsTrailerObj);
            if (cachedobject != null) {
                realmObjectCopy.realmSet$dimensionsTrailer(cachedobject);
            } else {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo dimensionsTrailerColumnInfo = (com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo) realm.getSchema().getColumnInfo(Dimensions.class);
                realmObjectCopy.realmSet$dimensionsTrailer(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.copyOrUpdate(realm, dimensionsTrailerColumnInfo, dimensionsTrailerObj, update, cache, flags));
            }
        }

        Filter filterObj = realmObjectSource.realmGet$filter();
        if (filterObj == null) {
            realmObjectCopy.realmSet$filter(null);
        } else {
            Filter cachedobject = (Filter) cache.get(filterObj);
            if (cachedobject != null) {
                realmObjectCopy.realmSet$filter(cachedobject);
            } else {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.FilterColumnInfo filterColumnInfo = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
                realmObjectCopy.realmSet$filter(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.copyOrUpdate(realm, filterColumnInfo, filterObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through native table calls, without building a proxy, and
     * returns the key of its row. An object already managed by this realm file is not rewritten;
     * its existing key is returned. A row already holding the same transportId is reported through
     * throwDuplicatePrimaryKeyException rather than reused.
     */
    public static long insert(Realm realm, Transport object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Transport.class);
        long tableNativePtr = table.getNativePtr();
        TransportColumnInfo columnInfo = (TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class);
        long pkColumnKey = columnInfo.transportIdColKey;
        // The boxed key is what gets reported when a row with this transportId already exists.
        Integer primaryKeyValue = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so any later lookup of this object in the same
        // cache resolves to the new row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$transportType = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportType();
        // A null string is simply not written, leaving the freshly created row's column as it was
        // created.
        if (realmGet$transportType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, realmGet$transportType, false);
        }
        String realmGet$licensePlate = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$licensePlate();
        if (realmGet$licensePlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, realmGet$licensePlate, false);
        }
        String realmGet$mark = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$mark();
        if (realmGet$mark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markColKey, rowIndex, realmGet$mark, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.capacityColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isActive(), false);

        Dimensions dimensionsObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensions();
        // Links are set only when present: a key already in the cache is reused, otherwise the
        // Dimensions proxy inserts the object and returns the key to link to.
        if (dimensionsObj != null) {
            Long cacheItemIndexdimensions = cache.get(dimensionsObj);
            if (cacheItemIndexdimensions == null) {
                cacheItemIndexdimensions = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, dimensionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex, cacheItemIndexdimensions, false);
        }

        Dimensions dimensionsTrailerObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensionsTrailer();
        if (dimensionsTrailerObj != null) {
            Long cacheItemIndexdimensionsTrailer = cache.get(dimensionsTrailerObj);
            if (cacheItemIndexdimensionsTrailer == null) {
                cacheItemIndexdimensionsTrailer = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, dimensionsTrailerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex, cacheItemIndexdimensionsTrailer, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isCurrent(), false);

        // The filter link follows the same rule through the Filter proxy's insert, sharing the
        // same cache.
        Filter filterObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$filter();
        if (filterObj != null) {
            Long cacheItemIndexfilter = cache.get(filterObj);
            if (cacheItemIndexfilter == null) {
                cacheItemIndexfilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, filterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.filterColKey, rowIndex, cacheItemIndexfilter, false);
        }

        return rowIndex;
    }

    /**
     * Inserts each object like the single-object insert, but resolves the table, column info and
     * primary key column once for the whole batch. Objects already in the cache are skipped, so if
     * the iterator yields A, B, A, only A and B get rows; objects managed by this realm file are
     * only recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Transport.class);
        long tableNativePtr = table.getNativePtr();
        TransportColumnInfo columnInfo = (TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class);
        long pkColumnKey = columnInfo.transportIdColKey;
        Transport object = null;
        while (objects.hasNext()) {
            object = (Transport) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // Moves on to the next object without touching the row, since it already
                        // lives in this realm file.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
                } else {
                    // A key already present in the table is reported here rather than reused; rows
                    // for earlier objects in the batch have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$transportType = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportType();
                if (realmGet$transportType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, realmGet$transportType, false);
                }
                String realmGet$licensePlate = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$licensePlate();
                if (realmGet$licensePlate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, realmGet$licensePlate, false);
                }
                String realmGet$mark = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$mark();
                if (realmGet$mark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markColKey, rowIndex, realmGet$mark, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.capacityColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isActive(), false);

                Dimensions dimensionsObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensions();
                if (dimensionsObj != null) {
                    Long cacheItemIndexdimensions = cache.get(dimensionsObj);
                    if (cacheItemIndexdimensions == null) {
                        cacheItemIndexdimensions = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, dimensionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex, cacheItemIndexdimensions, false);
                }

                Dimensions dimensionsTrailerObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensionsTrailer();
                if (dimensionsTrailerObj != null) {
                    Long cacheItemIndexdimensionsTrailer = cache.get(dimensionsTrailerObj);
                    if (cacheItemIndexdimensionsTrailer == null) {
                        cacheItemIndexdimensionsTrailer = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, dimensionsTrailerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex, cacheItemIndexdimensionsTrailer, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isCurrent(), false);

                Filter filterObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$filter();
                if (filterObj != null) {
                    Long cacheItemIndexfilter = cache.get(filterObj);
                    if (cacheItemIndexfilter == null) {
                        cacheItemIndexfilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, filterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.filterColKey, rowIndex, cacheItemIndexfilter, false);
                }

            }
        }
    }

    /**
     * Like the single-object insert, but an existing row with the same transportId is reused, and
     * every column is written: null strings are stored as nulls and absent links are cleared, so
     * the row ends up matching the object. Example: row 3 links a Filter and the object with key 3
     * has filter null, so the link is cleared. Nested objects also go through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Transport object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Transport.class);
        long tableNativePtr = table.getNativePtr();
        TransportColumnInfo columnInfo = (TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class);
        long pkColumnKey = columnInfo.transportIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
        }
        // Only a missing key leads to a new row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
        }
        // Cached before the nested writes, as in insert, so later lookups of this object in the
        // same call resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$transportType = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportType();
        if (realmGet$transportType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, realmGet$transportType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, false);
        }
        String realmGet$licensePlate = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$licensePlate();
        if (realmGet$licensePlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, realmGet$licensePlate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, false);
        }
        String realmGet$mark = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$mark();
        if (realmGet$mark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markColKey, rowIndex, realmGet$mark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.capacityColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isActive(), false);

        Dimensions dimensionsObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensions();
        if (dimensionsObj != null) {
            Long cacheItemIndexdimensions = cache.get(dimensionsObj);
            if (cacheItemIndexdimensions == null) {
                cacheItemIndexdimensions = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, dimensionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex, cacheItemIndexdimensions, false);
        } else {
            // Clearing the link instead of skipping it is what makes an update drop a link the
            // object no longer has.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex);
        }

        Dimensions dimensionsTrailerObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensionsTrailer();
        if (dimensionsTrailerObj != null) {
            Long cacheItemIndexdimensionsTrailer = cache.get(dimensionsTrailerObj);
            if (cacheItemIndexdimensionsTrailer == null) {
                cacheItemIndexdimensionsTrailer = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, dimensionsTrailerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex, cacheItemIndexdimensionsTrailer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isCurrent(), false);

        Filter filterObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$filter();
        if (filterObj != null) {
            Long cacheItemIndexfilter = cache.get(filterObj);
            if (cacheItemIndexfilter == null) {
                cacheItemIndexfilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, filterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.filterColKey, rowIndex, cacheItemIndexfilter, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.filterColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object writes, with shared setup resolved once,
     * cached objects skipped and objects already in this realm file only recorded with their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Transport.class);
        long tableNativePtr = table.getNativePtr();
        TransportColumnInfo columnInfo = (TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class);
        long pkColumnKey = columnInfo.transportIdColKey;
        Transport object = null;
        while (objects.hasNext()) {
            object = (Transport) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
                }
                // A key found in the table is reused here, so two different instances with the
                // same transportId in one batch end up writing the same row, the later one's
                // values winning.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportId());
                }
                cache.put(object, rowIndex);
                String realmGet$transportType = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$transportType();
                if (realmGet$transportType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, realmGet$transportType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transportTypeColKey, rowIndex, false);
                }
                String realmGet$licensePlate = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$licensePlate();
                if (realmGet$licensePlate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, realmGet$licensePlate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.licensePlateColKey, rowIndex, false);
                }
                String realmGet$mark = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$mark();
                if (realmGet$mark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markColKey, rowIndex, realmGet$mark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.capacityColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isActive(), false);

                Dimensions dimensionsObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensions();
                if (dimensionsObj != null) {
                    Long cacheItemIndexdimensions = cache.get(dimensionsObj);
                    if (cacheItemIndexdimensions == null) {
                        cacheItemIndexdimensions = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, dimensionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex, cacheItemIndexdimensions, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dimensionsColKey, rowIndex);
                }

                Dimensions dimensionsTrailerObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$dimensionsTrailer();
                if (dimensionsTrailerObj != null) {
                    Long cacheItemIndexdimensionsTrailer = cache.get(dimensionsTrailerObj);
                    if (cacheItemIndexdimensionsTrailer == null) {
                        cacheItemIndexdimensionsTrailer = com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, dimensionsTrailerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex, cacheItemIndexdimensionsTrailer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dimensionsTrailerColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentColKey, rowIndex, ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$isCurrent(), false);

                Filter filterObj = ((com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) object).realmGet$filter();
                if (filterObj != null) {
                    Long cacheItemIndexfilter = cache.get(filterObj);
                    if (cacheItemIndexfilter == null) {
                        cacheItemIndexfilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, filterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.filterColKey, rowIndex, cacheItemIndexfilter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.filterColKey, rowIndex);
                }

            }
        }
    }

    /**
     * Builds an unmanaged Transport holding the managed object's values, following links up to
     * maxDepth levels. The cache maps each managed object to its copy and the shallowest depth at
     * which it was filled, so shared or cyclic references yield one copy. Example: with maxDepth 0
     * the scalars are copied, but each nested call gets depth 1, which exceeds 0, so all three
     * links come back null.
     */
    public static Transport createDetachedCopy(Transport realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Transport unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Transport();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Transport) cachedObject.object;
            }
            // Seen before only at a deeper level: the same instance is refilled from this
            // shallower depth so its links get the extra levels. Example: first copied at depth 2
            // with maxDepth 2, its links got depth 3 and stayed null; reached again at depth 1,
            // its links are copied from depth 2.
            unmanagedObject = (Transport) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The key is set through the unmanaged object's own setter, so the primary-key restriction
        // of this class's realmSet$transportId does not apply.
        unmanagedCopy.realmSet$transportId(realmSource.realmGet$transportId());
        unmanagedCopy.realmSet$transportType(realmSource.realmGet$transportType());
        unmanagedCopy.realmSet$licensePlate(realmSource.realmGet$licensePlate());
        unmanagedCopy.realmSet$mark(realmSource.realmGet$mark());
        unmanagedCopy.realmSet$capacity(realmSource.realmGet$capacity());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());


        // Deep copy of dimensions
        unmanagedCopy.realmSet$dimensions(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createDetachedCopy(realmSource.realmGet$dimensions(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dimensionsTrailer
        unmanagedCopy.realmSet$dimensionsTrailer(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createDetachedCopy(realmSource.realmGet$dimensionsTrailer(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isCurrent(realmSource.realmGet$isCurrent());

        // Deep copy of filter
        unmanagedCopy.realmSet$filter(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createDetachedCopy(realmSource.realmGet$filter(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass, primary key included; links are null, taken from the cache, or copied or updated
     * through the nested proxy with update forced to true. Returns realmObject, the proxy
     * copyOrUpdate already bound to that row.
     */
    static Transport update(Realm realm, TransportColumnInfo columnInfo, Transport realmObject, Transport newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface realmObjectCopy = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxyInterface) newObject;
        Table table = realm.getTable(Transport.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.transportIdColKey, realmObjectSource.realmGet$transportId());
        builder.addString(columnInfo.transportTypeColKey, realmObjectSource.realmGet$transportType());
        builder.addString(columnInfo.licensePlateColKey, realmObjectSource.realmGet$licensePlate());
        builder.addString(columnInfo.markColKey, realmObjectSource.realmGet$mark());
        builder.addDouble(columnInfo.capacityColKey, realmObjectSource.realmGet$capacity());
        builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());

        // addNull for an empty link means the update clears a link the stored row had, rather than
        // keeping it.
        Dimensions dimensionsObj = realmObjectSource.realmGet$dimensions();
        if (dimensionsObj == null) {
            builder.addNull(columnInfo.dimensionsColKey);
        } else {
            Dimensions cachedobject = (Dimensions) cache.get(dimensionsObj);
            if (cachedobject != null) {
                builder.addObject(columnInfo.dimensionsColKey, cachedobject);
            } else {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo dimensionsColumnInfo = (com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo) realm.getSchema().getColumnInfo(Dimensions.class);
                // update is passed as true regardless of what the caller of copyOrUpdate asked, so
                // nested Dimensions with known keys are overwritten as well.
                builder.addObject(columnInfo.dimensionsColKey, com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.copyOrUpdate(realm, dimensionsColumnInfo, dimensionsObj, true, cache, flags));
            }
        }

        Dimensions dimensionsTrailerObj = realmObjectSource.realmGet$dimensionsTrailer();
        if (dimensionsTrailerObj == null) {
            builder.addNull(columnInfo.dimensionsTrailerColKey);
        } else {
            Dimensions cachedobject = (Dimensions) cache.get(dimensionsTrailerObj);
            if (cachedobject != null) {
                builder.addObject(columnInfo.dimensionsTrailerColKey, cachedobject);
            } else {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo dimensionsTrailerColumnInfo = (com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo) realm.getSchema().getColumnInfo(Dimensions.class);
                builder.addObject(columnInfo.dimensionsTrailerColKey, com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.copyOrUpdate(realm, dimensionsTrailerColumnInfo, dimensionsTrailerObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.isCurrentColKey, realmObjectSource.realmGet$isCurrent());

        Filter filterObj = realmObjectSource.realmGet$filter();
        if (filterObj == null) {
            builder.addNull(columnInfo.filterColKey);
        } else {
            Filter cachedobject = (Filter) cache.get(filterObj);
            if (cachedobject != null) {
                builder.addObject(columnInfo.filterColKey, cachedobject);
            } else {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.FilterColumnInfo filterColumnInfo = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
                builder.addObject(columnInfo.filterColKey, com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.copyOrUpdate(realm, filterColumnInfo, filterObj, true, cache, flags));
            }
        }

        // Applies every collected value to the existing row in one step; no Transport column
        // changes before this call, though nested rows may already have been written above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the binding so other code can reach this object's realm and row, as the link setters
     * in this class do with their values.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
