/*
 * Maps the Filter model onto a Realm table of twelve columns: three links (defaultFilter to
 * another Filter, from and to to FilterLocation), four booleans, and nullable integer, float and
 * string values. FilterColumnInfo resolves column keys from the schema by name, and a managed
 * proxy reads and writes its row through those keys in the realmGet$ and realmSet$ accessors. The
 * static methods bring outside data in as rows: JSON objects and streams, unmanaged Filter graphs
 * through copyOrUpdate and copy, and insert or insertOrUpdate, which write straight to the native
 * table; createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit.
 * Identity caches are passed through the recursive calls, so an object reached twice, or a cycle
 * through defaultFilter, gives one copy. newProxyInstance fills the thread's object context before
 * it constructs a proxy, and realm$injectObjectContext takes the proxy's state from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.filter_kt.service.Filter;
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation;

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
 * A class that integrates with Realm, which runs as a part of your application.
 */
@SuppressWarnings("all")
public class com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy extends Filter
        implements RealmObjectProxy, com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface {

    /**
     * Holds the native column key of each of the twelve Filter properties, so the accessors
     * address columns by key rather than by name. An instance built from the schema and its copies
     * carry the same key values.
     */
    static final class FilterColumnInfo extends ColumnInfo {
        long defaultFilterColKey;
        long fromColKey;
        long toColKey;
        long turnOffPushesColKey;
        long sendAbroadOrdersColKey;
        long noFrachtOfferOrdersColKey;
        long exactMatchTransportTypeColKey;
        long startTimeColKey;
        long endTimeColKey;
        long frachtColKey;
        long massColKey;
        long filterPartialLoadColKey;

        /**
         * Resolves each key by property name in the Filter object schema. super(12) sizes the base
         * for the twelve columns added below, so a new property needs a higher count, a new key
         * field, a line here and a line in copy.
         */
        FilterColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Filter");
            this.defaultFilterColKey = addColumnDetails("defaultFilter", "defaultFilter", objectSchemaInfo);
            this.fromColKey = addColumnDetails("from", "from", objectSchemaInfo);
            this.toColKey = addColumnDetails("to", "to", objectSchemaInfo);
            this.turnOffPushesColKey = addColumnDetails("turnOffPushes", "turnOffPushes", objectSchemaInfo);
            this.sendAbroadOrdersColKey = addColumnDetails("sendAbroadOrders", "sendAbroadOrders", objectSchemaInfo);
            this.noFrachtOfferOrdersColKey = addColumnDetails("noFrachtOfferOrders", "noFrachtOfferOrders", objectSchemaInfo);
            this.exactMatchTransportTypeColKey = addColumnDetails("exactMatchTransportType", "exactMatchTransportType", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.frachtColKey = addColumnDetails("fracht", "fracht", objectSchemaInfo);
            this.massColKey = addColumnDetails("mass", "mass", objectSchemaInfo);
            this.filterPartialLoadColKey = addColumnDetails("filterPartialLoad", "filterPartialLoad", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the mutability the caller picks, then moves
         * the keys across through copy(src, this).
         */
        FilterColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same keys; the mutable flag is passed through to the
         * base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FilterColumnInfo(this, mutable);
        }

        /**
         * Moves every key field from src to dst. Both arguments must be FilterColumnInfo or the
         * casts throw ClassCastException, and a key field left out here would stay at 0 in every
         * copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FilterColumnInfo src = (FilterColumnInfo) rawSrc;
            final FilterColumnInfo dst = (FilterColumnInfo) rawDst;
            dst.defaultFilterColKey = src.defaultFilterColKey;
            dst.fromColKey = src.fromColKey;
            dst.toColKey = src.toColKey;
            dst.turnOffPushesColKey = src.turnOffPushesColKey;
            dst.sendAbroadOrdersColKey = src.sendAbroadOrdersColKey;
            dst.noFrachtOfferOrdersColKey = src.noFrachtOfferOrdersColKey;
            dst.exactMatchTransportTypeColKey = src.exactMatchTransportTypeColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.frachtColKey = src.frachtColKey;
            dst.massColKey = src.massColKey;
            dst.filterPartialLoadColKey = src.filterPartialLoadColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("undefined")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Filter", false, 12, 0);
        builder.addPersistedLinkProperty("", "defaultFilter", RealmFieldType.OBJECT, "Filter");
        builder.addPersistedLinkProperty("", "from", RealmFieldType.OBJECT, "FilterLocation");
        builder.addPersistedLinkProperty("", "to", RealmFieldType.OBJECT, "FilterLocation");
        builder.addPersistedProperty("", "turnOffPushes", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sendAbroadOrders", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "noFrachtOfferOrders", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "exactMatchTransportType", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "fracht", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "mass", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "filterPartialLoad", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys for this proxy's table. realm$injectObjectContext fills this field, and the
     * accessors below read every column through it.
     */
    private FilterColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and Row. It is null until realm$injectObjectContext runs, and
     * after that the method returns early, so the state is set only once.
     */
    private ProxyState<Filter> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs, or the call
     * throws NullPointerException. Once construction is marked finished, the setters leave their
     * construction path and take the checked path that starts with checkIfValid.
     */
    com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, the row, the default-value permission and the excluded field names out of
     * the thread-local object context. The caller must fill that context first, as
     * newProxyInstance does, or the proxy is wired to whatever the context holds at the time.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so a later context cannot replace state that is already set.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local returns the context of the current thread, so the proxy has to be built
        // on the thread that filled it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast only succeeds when the context holds a FilterColumnInfo; newProxyInstance
        // supplies the one for Filter from the schema.
        this.columnInfo = (FilterColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Filter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values control the setters while construction is under way: whether default
        // writes are kept at all, and which link fields to leave untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the Realm for a Filter on the
     * linked object key, with no excluded fields. checkIfValid runs first, so a Realm that can no
     * longer be used fails before the row is read.
     */
    @SuppressWarnings("cast")
    public Filter realmGet$defaultFilter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.defaultFilterColKey)) {
            return null;
        }
        return (Filter) proxyState.getRealm$realm().get(Filter.class, proxyState.getRow$realm().getLink(columnInfo.defaultFilterColKey), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to value, or clears the link when value is null. On the normal path value is
     * not copied, so it has to be a managed object that checkValidObject accepts before its object
     * key is read. An unmanaged value is copied in automatically only while the proxy is still
     * under construction.
     */
    public void realmSet$defaultFilter(Filter value) {
        // realm is used only for copyToRealm on the construction path below, and the cast expects
        // the proxy's Realm to be a Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // During construction the write is dropped unless the context allowed default values.
            // It is also dropped when the field is excluded, as createOrUpdateUsingJsonObject does
            // for links that the JSON sets itself.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("defaultFilter")) {
                return;
            }
            // An unmanaged Filter is copied into the Realm first, so that a row key exists for the
            // link to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            // The row comes from proxyState and is the one the object context supplied.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.defaultFilterColKey);
            } else {
                proxyState.checkValidObject(value);
                // This path writes through the Table with the row's own object key; the normal
                // path below goes through Row.setLink instead.
                row.getTable().setLink(columnInfo.defaultFilterColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, checkIfValid guards the write the same way it guards the getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.defaultFilterColKey);
        } else {
            proxyState.checkValidObject(value);
            // The link stores the target's object key, read from the target proxy's own row.
            proxyState.getRow$realm().setLink(columnInfo.defaultFilterColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same steps as realmGet$defaultFilter, but the link resolves to a FilterLocation. Returns
     * null for an empty cell.
     */
    @SuppressWarnings("cast")
    public FilterLocation realmGet$from() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fromColKey)) {
            return null;
        }
        return (FilterLocation) proxyState.getRealm$realm().get(FilterLocation.class, proxyState.getRow$realm().getLink(columnInfo.fromColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$defaultFilter for the from link. While under construction, a write respects
     * the exclude list and copies an unmanaged FilterLocation into the Realm; after construction
     * the value has to be a managed FilterLocation.
     */
    public void realmSet$from(FilterLocation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("from")) {
                return;
            }
            // Copying first gives the unmanaged FilterLocation a row whose key the link can store.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fromColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.fromColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // A null value clears the link; any other value goes through checkValidObject before its
        // key is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fromColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fromColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the to link the same way as from, returning null when the cell is empty.
     */
    @SuppressWarnings("cast")
    public FilterLocation realmGet$to() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.toColKey)) {
            return null;
        }
        return (FilterLocation) proxyState.getRealm$realm().get(FilterLocation.class, proxyState.getRow$realm().getLink(columnInfo.toColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$from, applied to the to column and checked against the excluded name
     * "to".
     */
    public void realmSet$to(FilterLocation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // "to" is skipped here when createOrUpdateUsingJsonObject listed it because the JSON
            // object has its own value for it.
            if (proxyState.getExcludeFields$realm().contains("to")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.toColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.toColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.toColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.toColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the stored boolean directly. This getter has no null branch, in line with the JSON
     * readers refusing null for this field.
     */
    public boolean realmGet$turnOffPushes() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.turnOffPushesColKey);
    }

    /**
     * Unlike the link setters there is no exclude-list check, so during construction only the
     * accept-default flag can stop the write.
     */
    public void realmSet$turnOffPushes(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // The construction write goes through the Table with the row's object key, the same
            // route the link setters take.
            row.getTable().setBoolean(columnInfo.turnOffPushesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is written straight to the row once the Realm passes
        // checkIfValid.
        proxyState.getRow$realm().setBoolean(columnInfo.turnOffPushesColKey, value);
    }

    /**
     * Same pattern as realmGet$turnOffPushes, for the sendAbroadOrders column.
     */
    public boolean realmGet$sendAbroadOrders() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sendAbroadOrdersColKey);
    }

    /**
     * Same two-path write as realmSet$turnOffPushes: the construction path honours only the
     * accept-default flag, and the normal path checks the Realm first.
     */
    public void realmSet$sendAbroadOrders(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sendAbroadOrdersColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sendAbroadOrdersColKey, value);
    }

    /**
     * Reads the noFrachtOfferOrders column as a primitive boolean, so it has no null case.
     */
    public boolean realmGet$noFrachtOfferOrders() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noFrachtOfferOrdersColKey);
    }

    /**
     * Writes noFrachtOfferOrders; newProxyInstance passes false for default values, so a
     * construction-time write on a proxy built there is dropped.
     */
    public void realmSet$noFrachtOfferOrders(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.noFrachtOfferOrdersColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.noFrachtOfferOrdersColKey, value);
    }

    /**
     * Reads exactMatchTransportType with the same validity check as the other boolean getters.
     */
    public boolean realmGet$exactMatchTransportType() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.exactMatchTransportTypeColKey);
    }

    /**
     * Writes exactMatchTransportType along the same construction and normal paths as the other
     * boolean setters.
     */
    public void realmSet$exactMatchTransportType(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.exactMatchTransportTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.exactMatchTransportTypeColKey, value);
    }

    /**
     * Maps an empty cell to a null Long; otherwise it returns the stored integer.
     */
    public Long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeColKey);
    }

    /**
     * null clears the cell with setNull instead of writing 0, so null and 0 stay distinct when
     * read back.
     */
    public void realmSet$startTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction path also tells null apart from a value, using Table.setNull on
                // this row's key.
                row.getTable().setNull(columnInfo.startTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.startTimeColKey, value);
        }
    }

    /**
     * Same null-aware read as startTime, for the endTime column.
     */
    public Long realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.endTimeColKey);
    }

    /**
     * Same null-aware write as startTime: null goes through setNull, a value through setLong.
     */
    public void realmSet$endTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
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
     * The column is read as a long and narrowed to int. Values written through realmSet$fracht
     * fit, because that setter only accepts an Integer.
     */
    public Integer realmGet$fracht() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.frachtColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.frachtColKey);
    }

    /**
     * A non-null Integer is unboxed and widened to long for setLong; null clears the cell.
     */
    public void realmSet$fracht(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.frachtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.frachtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frachtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.frachtColKey, value);
        }
    }

    /**
     * Returns null for an empty cell, otherwise the stored float.
     */
    public Float realmGet$mass() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.massColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.massColKey);
    }

    /**
     * A null Float clears the cell; any other value is written with setFloat.
     */
    public void realmSet$mass(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.massColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.massColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.massColKey);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.massColKey, value);
        }
    }

    /**
     * Unlike the numeric getters, this one makes no isNull check; the result of getString is
     * returned as it is.
     */
    public String realmGet$filterPartialLoad() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filterPartialLoadColKey);
    }

    /**
     * null is stored through setNull and a string through setString, on both the construction path
     * and the normal path.
     */
    public void realmSet$filterPartialLoad(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filterPartialLoadColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.filterPartialLoadColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filterPartialLoadColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filterPartialLoadColKey, value);
        }
    }

    /**
     * Builds the key table for this class from the Realm's schema info; the column keys come from
     * the Filter object schema by name.
     */
    public static FilterColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new FilterColumnInfo(osSchemaInfo);
    }

    /**
     * The table name this proxy maps to; ClassNameHelper below exposes the same name as a
     * constant.
     */
    public static String getSimpleClassName() {
        return "Filter";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Filter";
    }

    /**
     * Creates a managed Filter and fills it from json. Only keys present are written: null is
     * stored for the nullable fields, and a JSON null for any of the four booleans throws
     * IllegalArgumentException once the object already exists. Nested defaultFilter objects
     * recurse into this method, while from and to objects are built by the FilterLocation proxy.
     * Example: {"turnOffPushes":true,"fracht":null,"to":{...}} sets turnOffPushes, stores null in
     * fracht and links a FilterLocation built from the to object.
     */
    public static Filter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Links present in json are excluded from construction-time writes, so the object gets no
        // default link that the JSON then replaces. The capacity of 3 covers the three links.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("defaultFilter")) {
            excludeFields.add("defaultFilter");
        }
        if (json.has("from")) {
            excludeFields.add("from");
        }
        if (json.has("to")) {
            excludeFields.add("to");
        }
        // The row is created before any value is read from json, so an error later in this method
        // leaves the new object already created.
        Filter obj = realm.createObjectInternal(Filter.class, true, excludeFields);

        // The remaining writes go through the proxy interface on the new managed object and take
        // the setters' normal checked path.
        final com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) obj;
        // has() and then isNull() split three cases: the key is absent and the field keeps its
        // value, the key holds null and the link is cleared, or the key holds an object that is
        // built and linked.
        if (json.has("defaultFilter")) {
            if (json.isNull("defaultFilter")) {
                objProxy.realmSet$defaultFilter(null);
            } else {
                // There is no depth limit here: each nested defaultFilter object in the JSON adds
                // one recursive call and one new Filter row.
                Filter defaultFilterObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("defaultFilter"), update);
                objProxy.realmSet$defaultFilter(defaultFilterObj);
            }
        }
        if (json.has("from")) {
            if (json.isNull("from")) {
                objProxy.realmSet$from(null);
            } else {
                // The nested from object is built by the FilterLocation proxy, and the update flag
                // is passed down unchanged.
                FilterLocation fromObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("from"), update);
                objProxy.realmSet$from(fromObj);
            }
        }
        if (json.has("to")) {
            if (json.isNull("to")) {
                objProxy.realmSet$to(null);
            } else {
                FilterLocation toObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("to"), update);
                objProxy.realmSet$to(toObj);
            }
        }
        // For a boolean the null case throws, because the column holds only true or false; an
        // absent key leaves the current value.
        if (json.has("turnOffPushes")) {
            if (json.isNull("turnOffPushes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'turnOffPushes' to null.");
            } else {
                objProxy.realmSet$turnOffPushes((boolean) json.getBoolean("turnOffPushes"));
            }
        }
        if (json.has("sendAbroadOrders")) {
            if (json.isNull("sendAbroadOrders")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendAbroadOrders' to null.");
            } else {
                objProxy.realmSet$sendAbroadOrders((boolean) json.getBoolean("sendAbroadOrders"));
            }
        }
        if (json.has("noFrachtOfferOrders")) {
            if (json.isNull("noFrachtOfferOrders")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noFrachtOfferOrders' to null.");
            } else {
                objProxy.realmSet$noFrachtOfferOrders((boolean) json.getBoolean("noFrachtOfferOrders"));
            }
        }
        if (json.has("exactMatchTransportType")) {
            if (json.isNull("exactMatchTransportType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exactMatchTransportType' to null.");
            } else {
                objProxy.realmSet$exactMatchTransportType((boolean) json.getBoolean("exactMatchTransportType"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                // A JSON number is read with getLong; a JSON null stores null rather than 0.
                objProxy.realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((long) json.getLong("endTime"));
            }
        }
        if (json.has("fracht")) {
            if (json.isNull("fracht")) {
                objProxy.realmSet$fracht(null);
            } else {
                // fracht is read with getInt, matching the Integer range of the setter.
                objProxy.realmSet$fracht((int) json.getInt("fracht"));
            }
        }
        if (json.has("mass")) {
            if (json.isNull("mass")) {
                objProxy.realmSet$mass(null);
            } else {
                // The JSON number is read as a double and narrowed to float, so 0.1 is stored as
                // the nearest float, about 0.100000001.
                objProxy.realmSet$mass((float) json.getDouble("mass"));
            }
        }
        // A JSON null clears filterPartialLoad; any other value is read with getString.
        if (json.has("filterPartialLoad")) {
            if (json.isNull("filterPartialLoad")) {
                objProxy.realmSet$filterPartialLoad(null);
            } else {
                objProxy.realmSet$filterPartialLoad((String) json.getString("filterPartialLoad"));
            }
        }
        // The returned object is the managed Filter created above, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged Filter, then copies it into the Realm
     * and returns the managed result. Unlike the JSONObject variant, a key that appears twice is
     * applied twice, so its last value wins. Keys it does not know are skipped, which leaves the
     * reader on the next name.
     */
    @SuppressWarnings("cast")
    public static Filter createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final Filter obj = new Filter();
        final com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket exactly the fields of this Filter.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("defaultFilter")) {
                // peek checks for a JSON null without consuming it; skipValue then consumes the
                // null so that the next nextName call lines up.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultFilter(null);
                } else {
                    // The nested object is read from the same reader, and the recursive call
                    // returns it already copied into the Realm, so the link on the unmanaged
                    // parent points to a managed Filter.
                    Filter defaultFilterObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$defaultFilter(defaultFilterObj);
                }
            } else if (name.equals("from")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$from(null);
                } else {
                    // Parsing of the nested from object is left to the FilterLocation proxy, on
                    // the same reader.
                    FilterLocation fromObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$from(fromObj);
                }
            } else if (name.equals("to")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$to(null);
                } else {
                    // The to object is read the same way as from, through the FilterLocation
                    // proxy.
                    FilterLocation toObj = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$to(toObj);
                }
            } else if (name.equals("turnOffPushes")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, since this field cannot
                    // hold null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'turnOffPushes' to null.");
                } else {
                    objProxy.realmSet$turnOffPushes((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sendAbroadOrders")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendAbroadOrders' to null.");
                } else {
                    objProxy.realmSet$sendAbroadOrders((boolean) reader.nextBoolean());
                }
            } else if (name.equals("noFrachtOfferOrders")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noFrachtOfferOrders' to null.");
                } else {
                    objProxy.realmSet$noFrachtOfferOrders((boolean) reader.nextBoolean());
                }
            } else if (name.equals("exactMatchTransportType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exactMatchTransportType' to null.");
                } else {
                    objProxy.realmSet$exactMatchTransportType((boolean) reader.nextBoolean());
                }
            } else if (name.equals("startTime")) {
                // Here the test is written the other way round, non-null first, with the same
                // effect as the link and boolean branches above.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                }
            } else if (name.equals("fracht")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The number is read with nextInt to fit the Integer setter.
                    objProxy.realmSet$fracht((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fracht(null);
                }
            } else if (name.equals("mass")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Narrowed from double to float, as in the JSONObject reader.
                    objProxy.realmSet$mass((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mass(null);
                }
            } else if (name.equals("filterPartialLoad")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$filterPartialLoad((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$filterPartialLoad(null);
                }
            } else {
                // An unrecognised key is consumed whole, including a nested object or array, and
                // then ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object and the links set on it are handed to copyToRealm; nested Filters
        // parsed above are already managed at this point.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread's object context is filled with the realm, the
     * row and this class's column info, the new proxy takes them through
     * realm$injectObjectContext, and the context is cleared right away so it does not reach the
     * next proxy built on this thread.
     */
    static com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Filter.class), false, Collections.<String>emptyList());
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy obj = new com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy();
        // Clearing runs only when the constructor returns normally; if it throws, the context is
        // not cleared here.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Filter for object. A live proxy whose Realm has the same path is returned
     * unchanged, one owned by a Realm on another thread throws IllegalArgumentException, and
     * otherwise the cache is checked before copy builds a new row. Frozen objects skip these
     * ownership checks and are handled like unmanaged input.
     */
    public static Filter copyOrUpdate(Realm realm, FilterColumnInfo columnInfo, Filter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file opened
            // on another thread still throws rather than being returned.
            if (otherRealm != null &&  otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        Filter realmObject = null;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for one whole copy operation; a hit
        // means this object was already reached elsewhere in the same graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (Filter) cachedRealmObject;
        } else {
            realmObject = copy(realm, columnInfo, object, update, cache, flags);
        }
        return realmObject;
    }

    /**
     * Copies newObject's values into a new Filter row and returns its proxy. Plain values go in
     * through one OsObjectBuilder before the row exists; links are set on the new proxy
     * afterwards, using cached copies where they exist and copyOrUpdate otherwise. Example: for a
     * Filter whose defaultFilter is itself, the put below caches the copy, so the link lookup
     * finds that copy and links it to itself instead of recursing without end.
     */
    public static Filter copy(Realm realm, FilterColumnInfo columnInfo, Filter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This second cache check covers callers that reach copy without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Filter) cachedRealmObject;
        }

        final com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface unmanagedSource = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) newObject;

        Table table = realm.getTable(Filter.class);
        // flags are handed to the builder together with the table; this method does not look at
        // them otherwise.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.turnOffPushesColKey, unmanagedSource.realmGet$turnOffPushes());
        builder.addBoolean(columnInfo.sendAbroadOrdersColKey, unmanagedSource.realmGet$sendAbroadOrders());
        builder.addBoolean(columnInfo.noFrachtOfferOrdersColKey, unmanagedSource.realmGet$noFrachtOfferOrders());
        builder.addBoolean(columnInfo.exactMatchTransportTypeColKey, unmanagedSource.realmGet$exactMatchTransportType());
        builder.addInteger(columnInfo.startTimeColKey, unmanagedSource.realmGet$startTime());
        builder.addInteger(columnInfo.endTimeColKey, unmanagedSource.realmGet$endTime());
        builder.addInteger(columnInfo.frachtColKey, unmanagedSource.realmGet$fracht());
        builder.addFloat(columnInfo.massColKey, unmanagedSource.realmGet$mass());
        builder.addString(columnInfo.filterPartialLoadColKey, unmanagedSource.realmGet$filterPartialLoad());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The managed proxy, not the source, is stored in the cache, so later lookups hand back an
        // object that already has a row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        Filter defaultFilterObj = unmanagedSource.realmGet$defaultFilter();
        // A null link is set explicitly, so the copy's link matches the source.
        if (defaultFilterObj == null) {
            realmObjectCopy.realmSet$defaultFilter(null);
        } else {
            // The lookup key is the linked source object, so a Filter that was already copied in
            // this operation is reused.
            Filter cachedplaylist = (Filter) cache.get(defaultFilterObj);
            if (cachedplaylist != null) {
                realmObjectCopy.realmSet$defaultFilter(cachedplaylist);
            } else {
                // Column info for the linked class comes from the schema, the same step the from
                // and to links take for their own table.
                ColumnInfo defaultFilterColumnInfo = ((RealmSchema)realm.getSchema()).getColumnInfo(Filter.class);
                realmObjectCopy.realmSet$defaultFilter(copyOrUpdate(realm, (FilterColumnInfo) defaultFilterColumnInfo, defaultFilterObj, update, cache, flags));
            }
        }

        // The from link follows the same cache-then-copy steps, with FilterLocation's proxy and
        // its column info.
        FilterLocation fromObj = unmanagedSource.realmGet$from();
        if (fromObj == null) {
            realmObjectCopy.realmSet$from(null);
        } else {
            FilterLocation cachedplaylist = (FilterLocation) cache.get(fromObj);
            if (cachedplaylist != null) {
                realmObjectCopy.realmSet$from(cachedplaylist);
            } else {
                ColumnInfo fromColumnInfo = ((RealmSchema)realm.getSchema()).getColumnInfo(FilterLocation.class);
                // The cast needs the schema to return FilterLocationColumnInfo for FilterLocation.
                realmObjectCopy.realmSet$from(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.FilterLocationColumnInfo) fromColumnInfo, fromObj, update, cache, flags));
            }
        }

        // The to link repeats the from steps; the same FilterLocation object used for both from
        // and to is copied once, through the cache.
        FilterLocation toObj = unmanagedSource.realmGet$to();
        if (toObj == null) {
            realmObjectCopy.realmSet$to(null);
        } else {
            FilterLocation cachedplaylist = (FilterLocation) cache.get(toObj);
            if (cachedplaylist != null) {
                realmObjectCopy.realmSet$to(cachedplaylist);
            } else {
                ColumnInfo toColumnInfo = ((RealmSchema)realm.getSchema()).getColumnInfo(FilterLocation.class);
                realmObjectCopy.realmSet$to(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.FilterLocationColumnInfo) toColumnInfo, toObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and the objects it links to straight into the native table and returns the new
     * row's object key. A live proxy whose Realm has the same path is not copied, and its existing
     * key is returned. Null links and null values are skipped, so those cells keep the state a new
     * row starts with; insertOrUpdate writes null for them instead.
     */
    public static long insert(Realm realm, Filter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        // The new row gets its key first, so all the following writes can address it by objKey.
        long objKey = OsObject.createRow(table);
        // Caching the key before the links are followed lets a defaultFilter chain that leads back
        // to this object resolve to objKey instead of inserting it again.
        cache.put(object, objKey);
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objectRealmProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) object;

        Filter defaultFilterObj = objectRealmProxy.realmGet$defaultFilter();
        if (defaultFilterObj != null) {
            Long cachedDefaultFilter = cache.get(defaultFilterObj);
            if (cachedDefaultFilter == null) {
                // An uncached linked Filter is inserted through this same method, which caches its
                // key as well.
                cachedDefaultFilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, defaultFilterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey, cachedDefaultFilter, false);
        }

        FilterLocation fromObj = objectRealmProxy.realmGet$from();
        if (fromObj != null) {
            Long cachedFrom = cache.get(fromObj);
            if (cachedFrom == null) {
                // An uncached FilterLocation is inserted by its own proxy, using the same cache.
                cachedFrom = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, fromObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fromColKey, objKey, cachedFrom, false);
        }

        FilterLocation toObj = objectRealmProxy.realmGet$to();
        if (toObj != null) {
            Long cachedTo = cache.get(toObj);
            if (cachedTo == null) {
                cachedTo = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, toObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.toColKey, objKey, cachedTo, false);
        }
        // The booleans are written with no null check, since their getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.turnOffPushesColKey, objKey, objectRealmProxy.realmGet$turnOffPushes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendAbroadOrdersColKey, objKey, objectRealmProxy.realmGet$sendAbroadOrders(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noFrachtOfferOrdersColKey, objKey, objectRealmProxy.realmGet$noFrachtOfferOrders(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exactMatchTransportTypeColKey, objKey, objectRealmProxy.realmGet$exactMatchTransportType(), false);
        // Reading into a local first lets a null value skip the write entirely.
        Long startTime = objectRealmProxy.realmGet$startTime();
        if (startTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, objKey, objectRealmProxy.realmGet$startTime(), false);
        }
        Long endTime = objectRealmProxy.realmGet$endTime();
        if (endTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, objKey, objectRealmProxy.realmGet$endTime(), false);
        }
        Integer fracht = objectRealmProxy.realmGet$fracht();
        if (fracht != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frachtColKey, objKey, objectRealmProxy.realmGet$fracht(), false);
        }
        Float mass = objectRealmProxy.realmGet$mass();
        if (mass != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.massColKey, objKey, objectRealmProxy.realmGet$mass(), false);
        }
        // The local string is passed on directly, so the getter is read only once here.
        String filterPartialLoad = objectRealmProxy.realmGet$filterPartialLoad();
        if (filterPartialLoad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, filterPartialLoad, false);
        }
        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same steps as the single-object insert,
     * fetching the table, its native pointer and the column info once for the whole batch. Objects
     * already in cache are skipped, so a duplicate in the iterator, or an object inserted earlier
     * through a link, ends up as one row. A live proxy whose Realm has the same path is recorded
     * in cache under its existing key and not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        Filter object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be a Filter; any other model type throws
            // ClassCastException.
            object = (Filter) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key lets later objects in the batch link to this row
                    // without inserting it.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            // The key is cached before the links, for the same cycle reason as in the single
            // insert.
            cache.put(object, objKey);
            com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objectRealmProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) object;

            Filter defaultFilterObj = objectRealmProxy.realmGet$defaultFilter();
            if (defaultFilterObj != null) {
                Long cachedDefaultFilter = cache.get(defaultFilterObj);
                if (cachedDefaultFilter == null) {
                    // Linked Filters go through the single-object insert, which shares this cache
                    // with the batch.
                    cachedDefaultFilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, defaultFilterObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey, cachedDefaultFilter, false);
            }

            FilterLocation fromObj = objectRealmProxy.realmGet$from();
            if (fromObj != null) {
                Long cachedFrom = cache.get(fromObj);
                if (cachedFrom == null) {
                    cachedFrom = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, fromObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.fromColKey, objKey, cachedFrom, false);
            }

            FilterLocation toObj = objectRealmProxy.realmGet$to();
            if (toObj != null) {
                Long cachedTo = cache.get(toObj);
                if (cachedTo == null) {
                    cachedTo = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, toObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.toColKey, objKey, cachedTo, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.turnOffPushesColKey, objKey, objectRealmProxy.realmGet$turnOffPushes(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sendAbroadOrdersColKey, objKey, objectRealmProxy.realmGet$sendAbroadOrders(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noFrachtOfferOrdersColKey, objKey, objectRealmProxy.realmGet$noFrachtOfferOrders(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.exactMatchTransportTypeColKey, objKey, objectRealmProxy.realmGet$exactMatchTransportType(), false);
            Long startTime = objectRealmProxy.realmGet$startTime();
            if (startTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, objKey, objectRealmProxy.realmGet$startTime(), false);
            }
            Long endTime = objectRealmProxy.realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, objKey, objectRealmProxy.realmGet$endTime(), false);
            }
            Integer fracht = objectRealmProxy.realmGet$fracht();
            if (fracht != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.frachtColKey, objKey, objectRealmProxy.realmGet$fracht(), false);
            }
            Float mass = objectRealmProxy.realmGet$mass();
            if (mass != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.massColKey, objKey, objectRealmProxy.realmGet$mass(), false);
            }
            String filterPartialLoad = objectRealmProxy.realmGet$filterPartialLoad();
            if (filterPartialLoad != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, filterPartialLoad, false);
            }
        }
    }

    /**
     * Same as insert except that every column is written: a null link is cleared with
     * nativeNullifyLink and a null value is set with nativeSetNull. Whenever createRow is reached
     * a new row is created, so this method does not look up or change an existing row; linked
     * objects go through insertOrUpdate of their own class.
     */
    public static long insertOrUpdate(Realm realm, Filter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        long objKey = OsObject.createRow(table);
        // Cached before the links, so a cycle back to this object reuses objKey.
        cache.put(object, objKey);
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objectRealmProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) object;

        Filter defaultFilterObj = objectRealmProxy.realmGet$defaultFilter();
        if (defaultFilterObj != null) {
            Long cachedDefaultFilter = cache.get(defaultFilterObj);
            if (cachedDefaultFilter == null) {
                cachedDefaultFilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, defaultFilterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey, cachedDefaultFilter, false);
        } else {
            // Clearing explicitly makes the row match a null link on the source, instead of
            // relying on the state a new row starts with.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey);
        }

        FilterLocation fromObj = objectRealmProxy.realmGet$from();
        if (fromObj != null) {
            Long cachedFrom = cache.get(fromObj);
            if (cachedFrom == null) {
                // Linked FilterLocations also go through insertOrUpdate, so their nulls are
                // written explicitly too.
                cachedFrom = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, fromObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fromColKey, objKey, cachedFrom, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fromColKey, objKey);
        }

        FilterLocation toObj = objectRealmProxy.realmGet$to();
        if (toObj != null) {
            Long cachedTo = cache.get(toObj);
            if (cachedTo == null) {
                cachedTo = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, toObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.toColKey, objKey, cachedTo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.toColKey, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.turnOffPushesColKey, objKey, objectRealmProxy.realmGet$turnOffPushes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendAbroadOrdersColKey, objKey, objectRealmProxy.realmGet$sendAbroadOrders(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noFrachtOfferOrdersColKey, objKey, objectRealmProxy.realmGet$noFrachtOfferOrders(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exactMatchTransportTypeColKey, objKey, objectRealmProxy.realmGet$exactMatchTransportType(), false);
        Long startTime = objectRealmProxy.realmGet$startTime();
        if (startTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, objKey, objectRealmProxy.realmGet$startTime(), false);
        } else {
            // A null source value is written as null rather than being left out, which is the
            // difference from insert for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
        }
        Long endTime = objectRealmProxy.realmGet$endTime();
        if (endTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, objKey, objectRealmProxy.realmGet$endTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
        }
        Integer fracht = objectRealmProxy.realmGet$fracht();
        if (fracht != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.frachtColKey, objKey, objectRealmProxy.realmGet$fracht(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frachtColKey, objKey, false);
        }
        Float mass = objectRealmProxy.realmGet$mass();
        if (mass != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.massColKey, objKey, objectRealmProxy.realmGet$mass(), false);
        } else {
            // mass follows the same rule: a null Float becomes an explicit null cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.massColKey, objKey, false);
        }
        String filterPartialLoad = objectRealmProxy.realmGet$filterPartialLoad();
        if (filterPartialLoad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, filterPartialLoad, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It fetches the table data once, skips objects already in
     * cache, records same-path live proxies under their existing keys, and for the rest writes
     * every column, including explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        Filter object = null;
        while (objects.hasNext()) {
            object = (Filter) objects.next();
            // A key already in cache means this object was handled earlier in the batch or through
            // a link, so it gets no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The rest of the loop body matches the single-object insertOrUpdate, working from the
            // batch's shared table pointer.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface objectRealmProxy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) object;

            Filter defaultFilterObj = objectRealmProxy.realmGet$defaultFilter();
            if (defaultFilterObj != null) {
                Long cachedDefaultFilter = cache.get(defaultFilterObj);
                if (cachedDefaultFilter == null) {
                    // Linked Filters go through the single-object insertOrUpdate with the same
                    // cache.
                    cachedDefaultFilter = com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, defaultFilterObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey, cachedDefaultFilter, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultFilterColKey, objKey);
            }

            FilterLocation fromObj = objectRealmProxy.realmGet$from();
            if (fromObj != null) {
                Long cachedFrom = cache.get(fromObj);
                if (cachedFrom == null) {
                    cachedFrom = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, fromObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.fromColKey, objKey, cachedFrom, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.fromColKey, objKey);
            }

            FilterLocation toObj = objectRealmProxy.realmGet$to();
            if (toObj != null) {
                Long cachedTo = cache.get(toObj);
                if (cachedTo == null) {
                    cachedTo = com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, toObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.toColKey, objKey, cachedTo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.toColKey, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.turnOffPushesColKey, objKey, objectRealmProxy.realmGet$turnOffPushes(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sendAbroadOrdersColKey, objKey, objectRealmProxy.realmGet$sendAbroadOrders(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noFrachtOfferOrdersColKey, objKey, objectRealmProxy.realmGet$noFrachtOfferOrders(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.exactMatchTransportTypeColKey, objKey, objectRealmProxy.realmGet$exactMatchTransportType(), false);
            Long startTime = objectRealmProxy.realmGet$startTime();
            if (startTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, objKey, objectRealmProxy.realmGet$startTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, objKey, false);
            }
            Long endTime = objectRealmProxy.realmGet$endTime();
            if (endTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, objKey, objectRealmProxy.realmGet$endTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, objKey, false);
            }
            Integer fracht = objectRealmProxy.realmGet$fracht();
            if (fracht != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.frachtColKey, objKey, objectRealmProxy.realmGet$fracht(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.frachtColKey, objKey, false);
            }
            Float mass = objectRealmProxy.realmGet$mass();
            if (mass != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.massColKey, objKey, objectRealmProxy.realmGet$mass(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.massColKey, objKey, false);
            }
            String filterPartialLoad = objectRealmProxy.realmGet$filterPartialLoad();
            if (filterPartialLoad != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, filterPartialLoad, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filterPartialLoadColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged Filter from a managed one, following links until currentDepth exceeds
     * maxDepth; past that point null is returned. With maxDepth 1, a Filter at depth 0 gets its
     * defaultFilter, from and to copied at depth 1, and their own links, at depth 2, become null.
     * cache maps each managed object to its copy and to the shallowest depth it was copied at.
     */
    public static Filter createDetachedCopy(Filter realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source yields null, which clears the link on the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Filter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Filter();
            // The copy is cached before its links are followed, so a cycle back to this object
            // finds it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is reused as it is, which
            // also ends cycles. Example: cached at minDepth 1 and reached again at depth 3, the
            // existing copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (Filter) cachedObject.object;
            }
            // Reached now at a shallower depth than before, the existing copy is filled again so
            // its links can reach further within maxDepth. Example: first copied at depth 2 with
            // maxDepth 2, its links became null; reached again at depth 1, they are now copied at
            // depth 2.
            unmanagedObject = (Filter) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Linked objects are copied one level deeper than this object.
        int nextDepth = currentDepth + 1;
        Filter defaultFilterObj = realmSource.realmGet$defaultFilter();
        // The recursive call returns null once the depth limit is passed, so that link is left
        // empty on the copy.
        unmanagedCopy.realmSet$defaultFilter(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createDetachedCopy(defaultFilterObj, nextDepth, maxDepth, cache));
        FilterLocation fromObj = realmSource.realmGet$from();
        // from and to are copied by the FilterLocation proxy with the same cache and depth rules.
        unmanagedCopy.realmSet$from(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createDetachedCopy(fromObj, nextDepth, maxDepth, cache));
        FilterLocation toObj = realmSource.realmGet$to();
        unmanagedCopy.realmSet$to(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createDetachedCopy(toObj, nextDepth, maxDepth, cache));

        // Finally handle all value (primitive) fields.
        unmanagedCopy.realmSet$turnOffPushes(realmSource.realmGet$turnOffPushes());
        unmanagedCopy.realmSet$sendAbroadOrders(realmSource.realmGet$sendAbroadOrders());
        unmanagedCopy.realmSet$noFrachtOfferOrders(realmSource.realmGet$noFrachtOfferOrders());
        unmanagedCopy.realmSet$exactMatchTransportType(realmSource.realmGet$exactMatchTransportType());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        unmanagedCopy.realmSet$fracht(realmSource.realmGet$fracht());
        unmanagedCopy.realmSet$mass(realmSource.realmGet$mass());
        unmanagedCopy.realmSet$filterPartialLoad(realmSource.realmGet$filterPartialLoad());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy, rather than calling
     * the getters. Links are shown only by class name or null, which keeps the text short and
     * never walks into a defaultFilter cycle; value fields print their content or null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Filter = proxy[");
        stringBuilder.append("{defaultFilter:");
        // Only whether the link is set is shown, not the linked object's fields.
        stringBuilder.append(realmGet$defaultFilter() != null ? "Filter" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from:");
        stringBuilder.append(realmGet$from() != null ? "FilterLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to:");
        stringBuilder.append(realmGet$to() != null ? "FilterLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{turnOffPushes:");
        // Booleans print as true or false, with no null case.
        stringBuilder.append(realmGet$turnOffPushes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendAbroadOrders:");
        stringBuilder.append(realmGet$sendAbroadOrders());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noFrachtOfferOrders:");
        stringBuilder.append(realmGet$noFrachtOfferOrders());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exactMatchTransportType:");
        stringBuilder.append(realmGet$exactMatchTransportType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        // Each nullable getter is called twice, once for the test and once for the text.
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fracht:");
        stringBuilder.append(realmGet$fracht() != null ? realmGet$fracht() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mass:");
        stringBuilder.append(realmGet$mass() != null ? realmGet$mass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterPartialLoad:");
        stringBuilder.append(realmGet$filterPartialLoad() != null ? realmGet$filterPartialLoad() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the Realm classes that use it; it is null until
     * realm$injectObjectContext runs.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
