/*
 * Maps the TripPreview model onto a database row. Every realmGet$/realmSet$ accessor reads or
 * writes one column of the bound Row, using column keys resolved once into TripPreviewColumnInfo
 * from the schema declared in createExpectedObjectSchemaInfo. A proxy can only be built while the
 * thread-local BaseRealm.objectContext holds a realm, row and column info, so callers set that
 * context, call the constructor, then clear it. The static methods bring data in from org.json
 * objects, from a JsonReader, from unmanaged objects (copy, copyOrUpdate, update) or directly into
 * tables (insert, insertOrUpdate), and createDetachedCopy brings it back out as plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.trip.list.model.OrderExecutorShort;
import com.brinodex.dispetcherdriver.trip.list.model.WaypointPreview;
import com.brinodex.dispetcherdriver.trip.model.TripPreview;

import io.realm.exceptions.RealmException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of TripPreview whose overridden accessors go to the database row instead of Java
 * fields. An instance is only usable after realm$injectObjectContext has filled columnInfo and
 * proxyState; before that, every accessor would dereference null.
 */
public class com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy extends TripPreview
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface {

    /**
     * Holds one column key per persisted property, looked up by name in the open file's schema, so
     * accessors never search columns by name at run time. Adding a property means adding a field
     * here, a line in both the schema constructor and copy(src, dst), and raising the count passed
     * to super.
     */
    static final class TripPreviewColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the JSON, copy, insert and upsert paths all find existing
         * rows by the string stored in this column.
         */
        long compositeIdColKey;
        long orderIdColKey;
        long tripIdColKey;
        long startTimeColKey;
        long endTimeColKey;
        /**
         * Key of a list of nullable integers stored inside the row itself, read with getValueList,
         * unlike waypoints, which holds embedded objects.
         */
        long regularityDaysColKey;
        long cargoNameColKey;
        long cargoWeightColKey;
        long frachtColKey;
        long frachtChangeColKey;
        long paymentTypeColKey;
        long routeLengthColKey;
        long currencyColKey;
        long statusColKey;
        long measureUnitColKey;
        long isSeenColKey;
        /**
         * Key of the list column holding embedded WaypointPreview children, read with getModelList
         * rather than getValueList.
         */
        long waypointsColKey;
        long distanceColKey;
        long isFrachtOfferColKey;
        long isPartialLoadColKey;
        long commissionRateColKey;
        long isPaidColKey;
        long isPostedByDriverColKey;
        long actionTimestampColKey;
        /**
         * Key of the single-object column that owns an embedded OrderExecutorShort; an absent
         * child is stored as a nullified link, not as a row.
         */
        long subdriverColKey;
        long isRegularColKey;
        long isCourierColKey;
        long orderPushDelayColKey;
        long endTimestampColKey;
        long assistantOrderStatusColKey;
        long isCompanyContractColKey;
        long isVerifiedClientColKey;
        long tripTypeColKey;

        /**
         * Resolves every key from the TripPreview entry in schemaInfo; the 33 given to super must
         * equal the number of addColumnDetails calls below. Each call passes the Java field name
         * and the stored column name, which are identical for every property here.
         */
        TripPreviewColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripPreview");
            this.compositeIdColKey = addColumnDetails("compositeId", "compositeId", objectSchemaInfo);
            this.orderIdColKey = addColumnDetails("orderId", "orderId", objectSchemaInfo);
            this.tripIdColKey = addColumnDetails("tripId", "tripId", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.regularityDaysColKey = addColumnDetails("regularityDays", "regularityDays", objectSchemaInfo);
            this.cargoNameColKey = addColumnDetails("cargoName", "cargoName", objectSchemaInfo);
            this.cargoWeightColKey = addColumnDetails("cargoWeight", "cargoWeight", objectSchemaInfo);
            this.frachtColKey = addColumnDetails("fracht", "fracht", objectSchemaInfo);
            this.frachtChangeColKey = addColumnDetails("frachtChange", "frachtChange", objectSchemaInfo);
            this.paymentTypeColKey = addColumnDetails("paymentType", "paymentType", objectSchemaInfo);
            this.routeLengthColKey = addColumnDetails("routeLength", "routeLength", objectSchemaInfo);
            this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.measureUnitColKey = addColumnDetails("measureUnit", "measureUnit", objectSchemaInfo);
            this.isSeenColKey = addColumnDetails("isSeen", "isSeen", objectSchemaInfo);
            this.waypointsColKey = addColumnDetails("waypoints", "waypoints", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.isFrachtOfferColKey = addColumnDetails("isFrachtOffer", "isFrachtOffer", objectSchemaInfo);
            this.isPartialLoadColKey = addColumnDetails("isPartialLoad", "isPartialLoad", objectSchemaInfo);
            this.commissionRateColKey = addColumnDetails("commissionRate", "commissionRate", objectSchemaInfo);
            this.isPaidColKey = addColumnDetails("isPaid", "isPaid", objectSchemaInfo);
            this.isPostedByDriverColKey = addColumnDetails("isPostedByDriver", "isPostedByDriver", objectSchemaInfo);
            this.actionTimestampColKey = addColumnDetails("actionTimestamp", "actionTimestamp", objectSchemaInfo);
            this.subdriverColKey = addColumnDetails("subdriver", "subdriver", objectSchemaInfo);
            this.isRegularColKey = addColumnDetails("isRegular", "isRegular", objectSchemaInfo);
            this.isCourierColKey = addColumnDetails("isCourier", "isCourier", objectSchemaInfo);
            this.orderPushDelayColKey = addColumnDetails("orderPushDelay", "orderPushDelay", objectSchemaInfo);
            this.endTimestampColKey = addColumnDetails("endTimestamp", "endTimestamp", objectSchemaInfo);
            this.assistantOrderStatusColKey = addColumnDetails("assistantOrderStatus", "assistantOrderStatus", objectSchemaInfo);
            this.isCompanyContractColKey = addColumnDetails("isCompanyContract", "isCompanyContract", objectSchemaInfo);
            this.isVerifiedClientColKey = addColumnDetails("isVerifiedClient", "isVerifiedClient", objectSchemaInfo);
            this.tripTypeColKey = addColumnDetails("tripType", "tripType", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutability flag, then
         * copy(src, this) transfers all 33 key fields.
         */
        TripPreviewColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TripPreviewColumnInfo(this, mutable);
        }

        @Override
        protected final void copy( ColumnInfo rawSrc,  ColumnInfo rawDst) {
            final TripPreviewColumnInfo src = (TripPreviewColumnInfo) rawSrc;
            final TripPreviewColumnInfo dst = (TripPreviewColumnInfo) rawDst;
            dst.compositeIdColKey = src.compositeIdColKey;
            dst.orderIdColKey = src.orderIdColKey;
            dst.tripIdColKey = src.tripIdColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.regularityDaysColKey = src.regularityDaysColKey;
            dst.cargoNameColKey = src.cargoNameColKey;
            dst.cargoWeightColKey = src.cargoWeightColKey;
            dst.frachtColKey = src.frachtColKey;
            dst.frachtChangeColKey = src.frachtChangeColKey;
            dst.paymentTypeColKey = src.paymentTypeColKey;
            dst.routeLengthColKey = src.routeLengthColKey;
            dst.currencyColKey = src.currencyColKey;
            dst.statusColKey = src.statusColKey;
            dst.measureUnitColKey = src.measureUnitColKey;
            dst.isSeenColKey = src.isSeenColKey;
            dst.waypointsColKey = src.waypointsColKey;
            dst.distanceColKey = src.distanceColKey;
            dst.isFrachtOfferColKey = src.isFrachtOfferColKey;
            dst.isPartialLoadColKey = src.isPartialLoadColKey;
            dst.commissionRateColKey = src.commissionRateColKey;
            dst.isPaidColKey = src.isPaidColKey;
            dst.isPostedByDriverColKey = src.isPostedByDriverColKey;
            dst.actionTimestampColKey = src.actionTimestampColKey;
            dst.subdriverColKey = src.subdriverColKey;
            dst.isRegularColKey = src.isRegularColKey;
            dst.isCourierColKey = src.isCourierColKey;
            dst.orderPushDelayColKey = src.orderPushDelayColKey;
            dst.endTimestampColKey = src.endTimestampColKey;
            dst.assistantOrderStatusColKey = src.assistantOrderStatusColKey;
            dst.isCompanyContractColKey = src.isCompanyContractColKey;
            dst.isVerifiedClientColKey = src.isVerifiedClientColKey;
            dst.tripTypeColKey = src.tripTypeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Schema this class expects, built once when the class is loaded and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to; assigned only in realm$injectObjectContext
     * and read by every accessor.
     */
    private TripPreviewColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row and tracks whether construction is still running; null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<TripPreview> proxyState;
    /**
     * Lazily built wrapper over the row's integer list; reused by later reads so each call returns
     * the same RealmList instance.
     */
    private RealmList<Integer> regularityDaysRealmList;
    /**
     * Lazily built wrapper over the row's embedded waypoint list, cached the same way as
     * regularityDaysRealmList.
     */
    private RealmList<WaypointPreview> waypointsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run before
     * it. Marking construction finished switches every setter from default-value mode to ordinary
     * writes, so field defaults applied before this point follow the acceptDefaultValue rules.
     */
    com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripPreviewColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TripPreview>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write at all;
        // excludeFields names list and link properties that the caller will fill itself, such as
        // keys present in incoming JSON.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$compositeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.compositeIdColKey);
    }

    public void realmSet$compositeId(String value) {
        // Primary keys are fixed at creation: a value assigned during construction is silently
        // dropped, because the row already carries its key, and any later call throws after the
        // validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'compositeId' cannot be changed after object was created.");
    }

    public long realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderIdColKey);
    }

    public void realmSet$orderId(long value) {
        // During construction the value is a field default: it is dropped unless the context
        // accepted defaults, and otherwise written through the table, with the trailing true
        // marking it as a default. After construction the write goes straight to the row. The
        // other primitive setters follow this same two-branch pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderIdColKey, value);
    }

    public long realmGet$tripId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tripIdColKey);
    }

    public void realmSet$tripId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tripIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tripIdColKey, value);
    }

    public long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeColKey);
    }

    public void realmSet$startTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeColKey, value);
    }

    /**
     * Nullable Long column: a null cell is reported as null rather than 0, so callers can tell an
     * unset end time from a zero one.
     */
    public Long realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.endTimeColKey);
    }

    /**
     * Null clears the cell with setNull in both the construction and the normal branch; any other
     * value is unboxed into setLong.
     */
    public void realmSet$endTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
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
     * The first call wraps the row's integer list in a RealmList and caches it; later calls hand
     * back that same wrapper, which reflects the stored list rather than a snapshot of it.
     */
    public RealmList<Integer> realmGet$regularityDays() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regularityDaysRealmList != null) {
            return regularityDaysRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.regularityDaysColKey, RealmFieldType.INTEGER_LIST);
            // The wrapper needs the element class, the native list and the realm, so it can box
            // stored integers as Integer on read.
            regularityDaysRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return regularityDaysRealmList;
        }
    }

    /**
     * Replaces the whole list: existing entries are removed first, then each element is appended,
     * with null elements kept as null entries. E.g. [1, null, 5] stores three entries, while null
     * stores none. During construction the write is skipped when defaults are refused or the field
     * is excluded.
     */
    public void realmSet$regularityDays(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("regularityDays")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The list is fetched fresh from the row rather than through regularityDaysRealmList; both
        // views address the same column, so the cached wrapper sees the new contents.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.regularityDaysColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();

        if (value == null) {
            return;
        }

        for (Integer integerItem : value) {
            if (integerItem == null) {
                osList.addNull();
            } else {
                osList.addLong(integerItem);
            }
        }
    }

    public String realmGet$cargoName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cargoNameColKey);
    }

    /**
     * cargoName is a required column, so null is rejected with IllegalArgumentException in both
     * branches instead of being stored; currency below follows the same rule.
     */
    public void realmSet$cargoName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cargoName' to null.");
            }
            // Reached only for a non-null value with defaults accepted; the row is addressed
            // through its table and object key because construction is not finished.
            row.getTable().setString(columnInfo.cargoNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cargoName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.cargoNameColKey, value);
    }

    public double realmGet$cargoWeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.cargoWeightColKey);
    }

    public void realmSet$cargoWeight(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.cargoWeightColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.cargoWeightColKey, value);
    }

    public double realmGet$fracht() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.frachtColKey);
    }

    public void realmSet$fracht(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.frachtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.frachtColKey, value);
    }

    public double realmGet$frachtChange() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.frachtChangeColKey);
    }

    public void realmSet$frachtChange(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.frachtChangeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.frachtChangeColKey, value);
    }

    public String realmGet$paymentType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentTypeColKey);
    }

    /**
     * Optional string: null is stored as a null cell, unlike cargoName and currency, which reject
     * it. status, measureUnit, assistantOrderStatus and tripType behave the same way.
     */
    public void realmSet$paymentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction branch mirrors the normal one: null clears the cell and a
                // string is written, both flagged as default values.
                row.getTable().setNull(columnInfo.paymentTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.paymentTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paymentTypeColKey, value);
        }
    }

    public long realmGet$routeLength() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.routeLengthColKey);
    }

    public void realmSet$routeLength(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.routeLengthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.routeLengthColKey, value);
    }

    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyColKey);
    }

    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            }
            row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }

    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    public String realmGet$measureUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.measureUnitColKey);
    }

    public void realmSet$measureUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measureUnitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.measureUnitColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measureUnitColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.measureUnitColKey, value);
        }
    }

    public boolean realmGet$isSeen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSeenColKey);
    }

    public void realmSet$isSeen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSeenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSeenColKey, value);
    }

    /**
     * Wraps the row's object list in a RealmList of WaypointPreview on first use and caches it for
     * later calls, as regularityDays does for its integers.
     */
    public RealmList<WaypointPreview> realmGet$waypoints() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (waypointsRealmList != null) {
            return waypointsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.waypointsColKey);
            waypointsRealmList = new RealmList<WaypointPreview>(WaypointPreview.class, osList, proxyState.getRealm$realm());
            return waypointsRealmList;
        }
    }

    /**
     * Replaces the waypoint list. During construction the write is skipped when defaults are
     * refused or waypoints is excluded, and an unmanaged list is first rebuilt so that its
     * elements are realm objects.
     */
    public void realmSet$waypoints(RealmList<WaypointPreview> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("waypoints")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a list that is already managed is used as given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WaypointPreview> original = value;
                value = new RealmList<WaypointPreview>();
                for (WaypointPreview item : original) {
                    // Managed or null elements pass through unchanged; unmanaged ones are replaced
                    // by the result of copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.waypointsColKey);
        // objects is the number of new elements, 0 for null, and bounds both loops below.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes differ or value is null, the list is emptied and rebuilt by appending;
        // when they match, each position is overwritten in place. E.g. 3 stored and 3 given:
        // positions 0, 1 and 2 are set; 3 stored and 2 given: the list is cleared, then 2 rows are
        // added.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0 ; i < objects ; i++) {
                WaypointPreview linkedObject = value.get(i);
                // checkValidObject vets each element before its object key is read, since only the
                // key of an existing row can be stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                WaypointPreview linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Same-size case: positions are overwritten one by one, so the list keeps its
                // length throughout.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceColKey);
    }

    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceColKey, value);
    }

    public boolean realmGet$isFrachtOffer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFrachtOfferColKey);
    }

    public void realmSet$isFrachtOffer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFrachtOfferColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFrachtOfferColKey, value);
    }

    public boolean realmGet$isPartialLoad() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPartialLoadColKey);
    }

    public void realmSet$isPartialLoad(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPartialLoadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPartialLoadColKey, value);
    }

    public double realmGet$commissionRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.commissionRateColKey);
    }

    public void realmSet$commissionRate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.commissionRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.commissionRateColKey, value);
    }

    public Boolean realmGet$isPaid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isPaidColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPaidColKey);
    }

    public void realmSet$isPaid(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isPaidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isPaidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isPaidColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isPaidColKey, value);
        }
    }

    public boolean realmGet$isPostedByDriver() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPostedByDriverColKey);
    }

    public void realmSet$isPostedByDriver(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPostedByDriverColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPostedByDriverColKey, value);
    }

    public Long realmGet$actionTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.actionTimestampColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.actionTimestampColKey);
    }

    public void realmSet$actionTimestamp(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionTimestampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.actionTimestampColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionTimestampColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.actionTimestampColKey, value);
        }
    }

    /**
     * An unset link yields null; otherwise the linked row key is turned into an OrderExecutorShort
     * proxy through the realm, with no excluded fields.
     */
    public OrderExecutorShort realmGet$subdriver() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.subdriverColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderExecutorShort.class, proxyState.getRow$realm().getLink(columnInfo.subdriverColKey), false, Collections.<String>emptyList());
    }

    /**
     * subdriver is an embedded child, so an unmanaged object is never linked as is: its values are
     * copied into a new embedded OrderExecutorShort created under this row.
     */
    public void realmSet$subdriver(OrderExecutorShort value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subdriver")) {
                return;
            }
            // During construction only an unmanaged value is converted; a managed value falls
            // through and is linked by its own object key after checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                OrderExecutorShort proxyObject = realm.createEmbeddedObject(OrderExecutorShort.class, this, "subdriver");
                // The new child is filled from value with an empty cache and no import flags, so
                // nothing it references is matched against an outer operation.
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link and stops, so checkValidObject is never called
                // with null.
                row.nullifyLink(columnInfo.subdriverColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.subdriverColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction null removes the link, and the old child is no longer reachable
        // through this row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.subdriverColKey);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // After construction a new embedded object is created for every non-null value,
            // managed or not, and filled from value with updateEmbeddedObject; a managed value is
            // only validated first, never linked directly.
            OrderExecutorShort proxyObject = realm.createEmbeddedObject(OrderExecutorShort.class, this, "subdriver");
            com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
        }
    }

    public boolean realmGet$isRegular() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRegularColKey);
    }

    public void realmSet$isRegular(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRegularColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRegularColKey, value);
    }

    public boolean realmGet$isCourier() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCourierColKey);
    }

    public void realmSet$isCourier(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCourierColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCourierColKey, value);
    }

    public Long realmGet$orderPushDelay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderPushDelayColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderPushDelayColKey);
    }

    public void realmSet$orderPushDelay(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderPushDelayColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.orderPushDelayColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderPushDelayColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderPushDelayColKey, value);
        }
    }

    public Long realmGet$endTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimestampColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.endTimestampColKey);
    }

    public void realmSet$endTimestamp(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimestampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.endTimestampColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimestampColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.endTimestampColKey, value);
        }
    }

    public String realmGet$assistantOrderStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assistantOrderStatusColKey);
    }

    public void realmSet$assistantOrderStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assistantOrderStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.assistantOrderStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assistantOrderStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assistantOrderStatusColKey, value);
        }
    }

    public boolean realmGet$isCompanyContract() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCompanyContractColKey);
    }

    public void realmSet$isCompanyContract(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCompanyContractColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCompanyContractColKey, value);
    }

    public boolean realmGet$isVerifiedClient() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVerifiedClientColKey);
    }

    public void realmSet$isVerifiedClient(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVerifiedClientColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVerifiedClientColKey, value);
    }

    public String realmGet$tripType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tripTypeColKey);
    }

    public void realmSet$tripType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tripTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tripTypeColKey, value);
        }
    }

    /**
     * Declares the 33 persisted properties in column order; for each scalar property the three
     * booleans are primary key, indexed and required. compositeId is the only primary key, and
     * required is false exactly for the nullable Long, Boolean and optional String fields, which
     * is what lets their setters store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the class name, that it is not embedded, and 33 persisted and 0
        // computed properties; the persisted count must match the add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TripPreview", false, 33, 0);
        builder.addPersistedProperty("", "compositeId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "orderId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tripId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, false);
        // regularityDays is an integer list whose false flag permits null elements, matching the
        // addNull calls in the setters and insert paths.
        builder.addPersistedValueListProperty("", "regularityDays", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "cargoName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "cargoWeight", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "fracht", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "frachtChange", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "paymentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "routeLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "currency", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measureUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isSeen", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target table instead of carrying flags; this class treats the
        // rows of both targets as embedded children owned by one TripPreview.
        builder.addPersistedLinkProperty("", "waypoints", RealmFieldType.LIST, "WaypointPreview");
        builder.addPersistedProperty("", "distance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isFrachtOffer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isPartialLoad", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "commissionRate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isPaid", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isPostedByDriver", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "actionTimestamp", RealmFieldType.INTEGER, false, false, false);
        // subdriver is a single link, unlike the waypoints list, so its absence is a nullified
        // link rather than an empty list.
        builder.addPersistedLinkProperty("", "subdriver", RealmFieldType.OBJECT, "OrderExecutorShort");
        builder.addPersistedProperty("", "isRegular", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCourier", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "orderPushDelay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "endTimestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "assistantOrderStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isCompanyContract", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isVerifiedClient", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "tripType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a key set from the given schema info; nothing is cached here, so each call resolves
     * all 33 keys again.
     */
    public static TripPreviewColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripPreviewColumnInfo(schemaInfo);
    }

    /**
     * Name of the table backing TripPreview, the same string used by the schema builder and the
     * ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "TripPreview";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TripPreview";
    }

    /**
     * Writes a JSON object into a managed TripPreview and returns it. With update set and a
     * matching compositeId, the existing row is wrapped and overwritten; otherwise a new row is
     * created with that key. Only keys present in the JSON are applied, so absent fields keep
     * their stored or default values, and a JSON null for a required field throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static TripPreview createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list and link keys the JSON will supply, so that construction skips their
        // default values; the capacity of 3 matches the three such keys checked below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TripPreview.class);
            final TripPreviewColumnInfo columnInfo = (TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class);
            long pkColumnIndex = columnInfo.compositeIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so a JSON without
            // compositeId skips the lookup, leaves rowIndex at NO_MATCH and falls through to
            // creation, where the missing key throws.
            if (!json.isNull("compositeId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("compositeId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound to the found row through the thread-local context; the
                // finally block clears it even if construction throws, so a later construction on
                // this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TripPreview.class), false, Collections.<String> emptyList());
                    obj = new com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row carries the key; the excluded fields are recorded
        // before the object is created, because creation is when default values are applied.
        if (obj == null) {
            if (json.has("regularityDays")) {
                excludeFields.add("regularityDays");
            }
            if (json.has("waypoints")) {
                excludeFields.add("waypoints");
            }
            if (json.has("subdriver")) {
                excludeFields.add("subdriver");
            }
            if (json.has("compositeId")) {
                if (json.isNull("compositeId")) {
                    // An explicit JSON null passes null as the primary key value instead of
                    // failing; only a missing key is an error.
                    obj = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy) realm.createObjectInternal(TripPreview.class, null, true, excludeFields);
                } else {
                    obj = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy) realm.createObjectInternal(TripPreview.class, json.getString("compositeId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeId'.");
            }
        }

        // All further writes go through the proxy interface, so they reach the column setters;
        // compositeId is not set again, because the row already has it.
        final com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) obj;
        // Required numeric field: a JSON null throws rather than storing 0, and a present value is
        // read with getLong, which org.json also accepts from numeric strings. tripId, startTime,
        // routeLength and the other required primitives below follow the same pattern.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
            } else {
                objProxy.realmSet$orderId((long) json.getLong("orderId"));
            }
        }
        if (json.has("tripId")) {
            if (json.isNull("tripId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tripId' to null.");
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
        // Nullable field: a JSON null is stored as null, not rejected, matching the optional
        // column in the schema.
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((long) json.getLong("endTime"));
            }
        }
        // Called whether or not the key is present; the key name and update flag are passed along
        // so that ProxyUtils decides how the integer list is filled.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$regularityDays(), json, "regularityDays", update);
        if (json.has("cargoName")) {
            if (json.isNull("cargoName")) {
                // A JSON null reaches realmSet$cargoName, which rejects it because cargoName is
                // required, so the import fails here with IllegalArgumentException; currency
                // behaves the same.
                objProxy.realmSet$cargoName(null);
            } else {
                objProxy.realmSet$cargoName((String) json.getString("cargoName"));
            }
        }
        if (json.has("cargoWeight")) {
            if (json.isNull("cargoWeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cargoWeight' to null.");
            } else {
                objProxy.realmSet$cargoWeight((double) json.getDouble("cargoWeight"));
            }
        }
        if (json.has("fracht")) {
            if (json.isNull("fracht")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fracht' to null.");
            } else {
                objProxy.realmSet$fracht((double) json.getDouble("fracht"));
            }
        }
        if (json.has("frachtChange")) {
            if (json.isNull("frachtChange")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frachtChange' to null.");
            } else {
                objProxy.realmSet$frachtChange((double) json.getDouble("frachtChange"));
            }
        }
        if (json.has("paymentType")) {
            if (json.isNull("paymentType")) {
                objProxy.realmSet$paymentType(null);
            } else {
                objProxy.realmSet$paymentType((String) json.getString("paymentType"));
            }
        }
        if (json.has("routeLength")) {
            if (json.isNull("routeLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'routeLength' to null.");
            } else {
                objProxy.realmSet$routeLength((long) json.getLong("routeLength"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                objProxy.realmSet$currency(null);
            } else {
                objProxy.realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("measureUnit")) {
            if (json.isNull("measureUnit")) {
                objProxy.realmSet$measureUnit(null);
            } else {
                objProxy.realmSet$measureUnit((String) json.getString("measureUnit"));
            }
        }
        if (json.has("isSeen")) {
            if (json.isNull("isSeen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSeen' to null.");
            } else {
                objProxy.realmSet$isSeen((boolean) json.getBoolean("isSeen"));
            }
        }
        if (json.has("waypoints")) {
            if (json.isNull("waypoints")) {
                // A JSON null empties the list through the setter, which removes every entry and
                // adds none.
                objProxy.realmSet$waypoints(null);
            } else {
                // Existing waypoints are cleared first, then each array element is created as an
                // embedded child of this object under the waypoints property, so old entries do
                // not survive next to the imported ones.
                objProxy.realmGet$waypoints().clear();
                JSONArray array = json.getJSONArray("waypoints");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise, and children already added stay in place.
                    com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "waypoints", item, update);
                }
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("isFrachtOffer")) {
            if (json.isNull("isFrachtOffer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFrachtOffer' to null.");
            } else {
                objProxy.realmSet$isFrachtOffer((boolean) json.getBoolean("isFrachtOffer"));
            }
        }
        if (json.has("isPartialLoad")) {
            if (json.isNull("isPartialLoad")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPartialLoad' to null.");
            } else {
                objProxy.realmSet$isPartialLoad((boolean) json.getBoolean("isPartialLoad"));
            }
        }
        if (json.has("commissionRate")) {
            if (json.isNull("commissionRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'commissionRate' to null.");
            } else {
                objProxy.realmSet$commissionRate((double) json.getDouble("commissionRate"));
            }
        }
        if (json.has("isPaid")) {
            if (json.isNull("isPaid")) {
                objProxy.realmSet$isPaid(null);
            } else {
                objProxy.realmSet$isPaid((boolean) json.getBoolean("isPaid"));
            }
        }
        if (json.has("isPostedByDriver")) {
            if (json.isNull("isPostedByDriver")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPostedByDriver' to null.");
            } else {
                objProxy.realmSet$isPostedByDriver((boolean) json.getBoolean("isPostedByDriver"));
            }
        }
        if (json.has("actionTimestamp")) {
            if (json.isNull("actionTimestamp")) {
                objProxy.realmSet$actionTimestamp(null);
            } else {
                objProxy.realmSet$actionTimestamp((long) json.getLong("actionTimestamp"));
            }
        }
        if (json.has("subdriver")) {
            if (json.isNull("subdriver")) {
                objProxy.realmSet$subdriver(null);
            } else {
                // A JSON object for subdriver is handed to the OrderExecutorShort helper with this
                // object as parent and the property name, so the child is built as this row's
                // embedded subdriver.
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "subdriver", json.getJSONObject("subdriver"), update);
            }
        }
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
        if (json.has("orderPushDelay")) {
            if (json.isNull("orderPushDelay")) {
                objProxy.realmSet$orderPushDelay(null);
            } else {
                objProxy.realmSet$orderPushDelay((long) json.getLong("orderPushDelay"));
            }
        }
        if (json.has("endTimestamp")) {
            if (json.isNull("endTimestamp")) {
                objProxy.realmSet$endTimestamp(null);
            } else {
                objProxy.realmSet$endTimestamp((long) json.getLong("endTimestamp"));
            }
        }
        if (json.has("assistantOrderStatus")) {
            if (json.isNull("assistantOrderStatus")) {
                objProxy.realmSet$assistantOrderStatus(null);
            } else {
                objProxy.realmSet$assistantOrderStatus((String) json.getString("assistantOrderStatus"));
            }
        }
        if (json.has("isCompanyContract")) {
            if (json.isNull("isCompanyContract")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCompanyContract' to null.");
            } else {
                objProxy.realmSet$isCompanyContract((boolean) json.getBoolean("isCompanyContract"));
            }
        }
        if (json.has("isVerifiedClient")) {
            if (json.isNull("isVerifiedClient")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVerifiedClient' to null.");
            } else {
                objProxy.realmSet$isVerifiedClient((boolean) json.getBoolean("isVerifiedClient"));
            }
        }
        if (json.has("tripType")) {
            if (json.isNull("tripType")) {
                objProxy.realmSet$tripType(null);
            } else {
                objProxy.realmSet$tripType((String) json.getString("tripType"));
            }
        }
        // The returned proxy is managed whether the row was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged TripPreview, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same compositeId is overwritten even though
     * no update flag is taken. compositeId must appear, possibly as null, or the call throws after
     * the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static TripPreview createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TripPreview obj = new TripPreview();
        final com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) obj;
        boolean hasCompositeId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("compositeId")) {
                // The token is peeked before it is consumed, because a JSON null has to be skipped
                // explicitly; nextString is only called on a non-null value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$compositeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$compositeId(null);
                }
                // Set even for a null key, so only a key missing from the object triggers the
                // check after endObject.
                hasCompositeId = true;
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required field: the null is consumed and the whole import aborts with
                    // IllegalArgumentException; the same pattern guards every required primitive
                    // below.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
                } else {
                    objProxy.realmSet$orderId((long) reader.nextLong());
                }
            } else if (name.equals("tripId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tripId' to null.");
                } else {
                    objProxy.realmSet$tripId((long) reader.nextLong());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                }
            } else if (name.equals("regularityDays")) {
                // The helper consumes this value from the stream, and its result replaces the
                // field's list as a whole.
                objProxy.realmSet$regularityDays(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("cargoName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cargoName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cargoName(null);
                }
            } else if (name.equals("cargoWeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cargoWeight' to null.");
                } else {
                    objProxy.realmSet$cargoWeight((double) reader.nextDouble());
                }
            } else if (name.equals("fracht")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fracht' to null.");
                } else {
                    objProxy.realmSet$fracht((double) reader.nextDouble());
                }
            } else if (name.equals("frachtChange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'frachtChange' to null.");
                } else {
                    objProxy.realmSet$frachtChange((double) reader.nextDouble());
                }
            } else if (name.equals("paymentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentType(null);
                }
            } else if (name.equals("routeLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'routeLength' to null.");
                } else {
                    objProxy.realmSet$routeLength((long) reader.nextLong());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("measureUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$measureUnit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$measureUnit(null);
                }
            } else if (name.equals("isSeen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSeen' to null.");
                } else {
                    objProxy.realmSet$isSeen((boolean) reader.nextBoolean());
                }
            } else if (name.equals("waypoints")) {
                // A JSON null is consumed and the field is set to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$waypoints(null);
                } else {
                    // A fresh list is installed first so that each parsed WaypointPreview can be
                    // appended to it in stream order.
                    objProxy.realmSet$waypoints(new RealmList<WaypointPreview>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the WaypointPreview helper from the
                        // current position; the loop ends when the array has no more elements.
                        WaypointPreview item = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$waypoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.realmSet$distance((double) reader.nextDouble());
                }
            } else if (name.equals("isFrachtOffer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFrachtOffer' to null.");
                } else {
                    objProxy.realmSet$isFrachtOffer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPartialLoad")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPartialLoad' to null.");
                } else {
                    objProxy.realmSet$isPartialLoad((boolean) reader.nextBoolean());
                }
            } else if (name.equals("commissionRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'commissionRate' to null.");
                } else {
                    objProxy.realmSet$commissionRate((double) reader.nextDouble());
                }
            } else if (name.equals("isPaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isPaid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isPaid(null);
                }
            } else if (name.equals("isPostedByDriver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPostedByDriver' to null.");
                } else {
                    objProxy.realmSet$isPostedByDriver((boolean) reader.nextBoolean());
                }
            } else if (name.equals("actionTimestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionTimestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionTimestamp(null);
                }
            } else if (name.equals("subdriver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subdriver(null);
                } else {
                    // The nested object is consumed by the OrderExecutorShort helper before the
                    // loop reads the next name.
                    OrderExecutorShort item = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$subdriver(item);
                }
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
            } else if (name.equals("orderPushDelay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderPushDelay((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderPushDelay(null);
                }
            } else if (name.equals("endTimestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTimestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTimestamp(null);
                }
            } else if (name.equals("assistantOrderStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assistantOrderStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assistantOrderStatus(null);
                }
            } else if (name.equals("isCompanyContract")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCompanyContract' to null.");
                } else {
                    objProxy.realmSet$isCompanyContract((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isVerifiedClient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isVerifiedClient' to null.");
                } else {
                    objProxy.realmSet$isVerifiedClient((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tripType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tripType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tripType(null);
                }
            } else {
                // Names not in the schema are skipped together with their values, so extra keys do
                // not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object is fully consumed, so the reader is already past this
        // object when the exception is thrown.
        if (!hasCompositeId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeId'.");
        }
        // Only here is the object written to the realm; copyToRealmOrUpdate matches on
        // compositeId, so a repeated key updates the existing row instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by putting realm, row and column info into the
     * thread-local context for the constructor, then clearing it; no default values are accepted
     * and no fields are excluded.
     */
    static com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TripPreview.class), false, Collections.<String>emptyList());
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy obj = new com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed TripPreview for object, either by copying it into realm or by updating
     * the row with the same compositeId. Objects already managed by this realm file on this thread
     * come back unchanged, and objects seen earlier in the same operation come back from cache, so
     * shared references and cycles map to one copy.
     */
    public static TripPreview copyOrUpdate(Realm realm, TripPreviewColumnInfo columnInfo, TripPreview object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object belonging to a realm on another thread is rejected before anything is
            // written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed here; a different
            // file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lookup comes before any row lookup, so an object met twice in one operation is
        // never copied or updated twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripPreview) cachedRealmObject;
        }

        TripPreview realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TripPreview.class);
            long pkColumnIndex = columnInfo.compositeIdColKey;
            String value = ((com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) object).realmGet$compositeId();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped and cached before update runs, so a reference back
                    // to object met during the update resolves to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged TripPreview: all scalar and integer-list values go into
     * an OsObjectBuilder, the row is created in one step, and only then are the embedded waypoints
     * and subdriver attached to it. It shares copyOrUpdate's cache, so one source maps to one
     * copy.
     */
    public static TripPreview copy(Realm realm, TripPreviewColumnInfo columnInfo, TripPreview newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripPreview) cachedRealmObject;
        }

        final com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) newObject;

        Table table = realm.getTable(TripPreview.class);
        // The import flags are handed to the builder, which applies them to the values it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compositeIdColKey, realmObjectSource.realmGet$compositeId());
        builder.addInteger(columnInfo.orderIdColKey, realmObjectSource.realmGet$orderId());
        builder.addInteger(columnInfo.tripIdColKey, realmObjectSource.realmGet$tripId());
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        builder.addIntegerList(columnInfo.regularityDaysColKey, realmObjectSource.realmGet$regularityDays());
        builder.addString(columnInfo.cargoNameColKey, realmObjectSource.realmGet$cargoName());
        builder.addDouble(columnInfo.cargoWeightColKey, realmObjectSource.realmGet$cargoWeight());
        builder.addDouble(columnInfo.frachtColKey, realmObjectSource.realmGet$fracht());
        builder.addDouble(columnInfo.frachtChangeColKey, realmObjectSource.realmGet$frachtChange());
        builder.addString(columnInfo.paymentTypeColKey, realmObjectSource.realmGet$paymentType());
        builder.addInteger(columnInfo.routeLengthColKey, realmObjectSource.realmGet$routeLength());
        builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.measureUnitColKey, realmObjectSource.realmGet$measureUnit());
        builder.addBoolean(columnInfo.isSeenColKey, realmObjectSource.realmGet$isSeen());
        builder.addDouble(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());
        builder.addBoolean(columnInfo.isFrachtOfferColKey, realmObjectSource.realmGet$isFrachtOffer());
        builder.addBoolean(columnInfo.isPartialLoadColKey, realmObjectSource.realmGet$isPartialLoad());
        builder.addDouble(columnInfo.commissionRateColKey, realmObjectSource.realmGet$commissionRate());
        builder.addBoolean(columnInfo.isPaidColKey, realmObjectSource.realmGet$isPaid());
        builder.addBoolean(columnInfo.isPostedByDriverColKey, realmObjectSource.realmGet$isPostedByDriver());
        builder.addInteger(columnInfo.actionTimestampColKey, realmObjectSource.realmGet$actionTimestamp());
        builder.addBoolean(columnInfo.isRegularColKey, realmObjectSource.realmGet$isRegular());
        builder.addBoolean(columnInfo.isCourierColKey, realmObjectSource.realmGet$isCourier());
        builder.addInteger(columnInfo.orderPushDelayColKey, realmObjectSource.realmGet$orderPushDelay());
        builder.addInteger(columnInfo.endTimestampColKey, realmObjectSource.realmGet$endTimestamp());
        builder.addString(columnInfo.assistantOrderStatusColKey, realmObjectSource.realmGet$assistantOrderStatus());
        builder.addBoolean(columnInfo.isCompanyContractColKey, realmObjectSource.realmGet$isCompanyContract());
        builder.addBoolean(columnInfo.isVerifiedClientColKey, realmObjectSource.realmGet$isVerifiedClient());
        builder.addString(columnInfo.tripTypeColKey, realmObjectSource.realmGet$tripType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row through the thread-local context, exactly as newProxyInstance does for
        // any existing row.
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<WaypointPreview> waypointsList = realmObjectSource.realmGet$waypoints();
        // A null source list leaves the new row's list untouched; otherwise the target list is
        // cleared and refilled so its order matches the source.
        if (waypointsList != null) {
            RealmList<WaypointPreview> waypointsRealmList = realmObjectCopy.realmGet$waypoints();
            waypointsRealmList.clear();
            for (int j = 0; j < waypointsList.size(); j++) {
                WaypointPreview waypointsItem = waypointsList.get(j);
                WaypointPreview cachewaypoints = (WaypointPreview) cache.get(waypointsItem);
                // A source child already in cache was copied for another parent; an embedded
                // object can have only one owner, so the copy is refused.
                if (cachewaypoints != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachewaypoints.toString()");
                } else {
                    // Each child gets a new embedded row appended to the list, wrapped in a proxy
                    // and cached before its values are filled, keeping one copy per source child.
                    long objKey = waypointsRealmList.getOsList().createAndAddEmbeddedObject();
                    Row objRow = realm.getTable(WaypointPreview.class).getUncheckedRow(objKey);
                    com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy copyproxy = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.newProxyInstance(realm, objRow);
                    cache.put(waypointsItem, copyproxy);
                    // Children are filled with a new empty map and an empty flag set rather than
                    // this call's cache and flags.
                    com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.updateEmbeddedObject(realm, waypointsItem, copyproxy, new HashMap<RealmModel,RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            }
        }

        OrderExecutorShort subdriverObj = realmObjectSource.realmGet$subdriver();
        if (subdriverObj == null) {
            // A null source subdriver clears the link through the setter; the proxy is already
            // past construction, so the write is applied directly.
            realmObjectCopy.realmSet$subdriver(null);
        } else {
            OrderExecutorShort cachesubdriver = (OrderExecutorShort) cache.get(subdriverObj);
            if (cachesubdriver != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesubdriver.toString()");
            } else {
                // The embedded row is created directly in the subdriver column of the new row;
                // unlike the waypoint children, it is filled with this call's cache and flags.
                long objKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.subdriverColKey, RealmFieldType.OBJECT);
                Row objRow = realm.getTable(OrderExecutorShort.class).getUncheckedRow(objKey);
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy copyproxy = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.newProxyInstance(realm, objRow);
                cache.put(subdriverObj, copyproxy);
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.updateEmbeddedObject(realm, subdriverObj, copyproxy, cache, flags);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Adds object as a new row through low-level table calls and returns its object key; an
     * existing row with the same compositeId makes it throw instead of updating. An object already
     * managed by this realm file is not copied; its current key is returned.
     */
    public static long insert(Realm realm, TripPreview object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TripPreview.class);
        long tableNativePtr = table.getNativePtr();
        TripPreviewColumnInfo columnInfo = (TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class);
        long pkColumnKey = columnInfo.compositeIdColKey;
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) object;
        String primaryKeyValue = objectSource.realmGet$compositeId();
        long rowIndex = Table.NO_MATCH;
        // A null compositeId skips the lookup, so rowIndex stays NO_MATCH and a row is created
        // with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Duplicate keys are an error for insert; insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The parent's key is cached before its children are written; the batch version relies on
        // this to skip an instance that appears again in the same iterator.
        cache.put(object, rowIndex);
        long orderIdColKey = columnInfo.orderIdColKey;
        // Primitive values are written unconditionally; the final false passed to each native
        // setter marks them as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, orderIdColKey, rowIndex, objectSource.realmGet$orderId(), false);
        long tripIdColKey = columnInfo.tripIdColKey;
        Table.nativeSetLong(tableNativePtr, tripIdColKey, rowIndex, objectSource.realmGet$tripId(), false);
        long startTimeColKey = columnInfo.startTimeColKey;
        Table.nativeSetLong(tableNativePtr, startTimeColKey, rowIndex, objectSource.realmGet$startTime(), false);
        Long endTimeObj = objectSource.realmGet$endTime();
        // Nullable values are written only when non-null, so a null leaves the new row's cell at
        // the value the row was created with.
        if (endTimeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, endTimeObj, false);
        }
        RealmList<Integer> regularityDaysList = objectSource.realmGet$regularityDays();
        if (regularityDaysList != null) {
            // The integer list is opened on the new row and appended to, with null elements kept
            // as nulls.
            OsList regularityDaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularityDaysColKey);
            for (Integer regularityDaysItem : regularityDaysList) {
                if (regularityDaysItem == null) {
                    regularityDaysOsList.addNull();
                } else {
                    regularityDaysOsList.addLong((long) regularityDaysItem);
                }
            }
        }
        // The required cargoName column is also skipped when null, so no exception is raised here,
        // unlike the setter.
        String cargoNameStr = objectSource.realmGet$cargoName();
        if (cargoNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, cargoNameStr, false);
        }
        long cargoWeightColKey = columnInfo.cargoWeightColKey;
        Table.nativeSetDouble(tableNativePtr, cargoWeightColKey, rowIndex, objectSource.realmGet$cargoWeight(), false);
        long frachtColKey = columnInfo.frachtColKey;
        Table.nativeSetDouble(tableNativePtr, frachtColKey, rowIndex, objectSource.realmGet$fracht(), false);
        long frachtChangeColKey = columnInfo.frachtChangeColKey;
        Table.nativeSetDouble(tableNativePtr, frachtChangeColKey, rowIndex, objectSource.realmGet$frachtChange(), false);
        String paymentTypeStr = objectSource.realmGet$paymentType();
        if (paymentTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, paymentTypeStr, false);
        }
        long routeLengthColKey = columnInfo.routeLengthColKey;
        Table.nativeSetLong(tableNativePtr, routeLengthColKey, rowIndex, objectSource.realmGet$routeLength(), false);
        String currencyStr = objectSource.realmGet$currency();
        if (currencyStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, currencyStr, false);
        }
        String statusStr = objectSource.realmGet$status();
        if (statusStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, statusStr, false);
        }
        String measureUnitStr = objectSource.realmGet$measureUnit();
        if (measureUnitStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, measureUnitStr, false);
        }
        long isSeenColKey = columnInfo.isSeenColKey;
        Table.nativeSetBoolean(tableNativePtr, isSeenColKey, rowIndex, objectSource.realmGet$isSeen(), false);
        RealmList<WaypointPreview> waypointsList = objectSource.realmGet$waypoints();
        if (waypointsList != null) {
            OsList waypointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.waypointsColKey);
            for (WaypointPreview waypointsItem : waypointsList) {
                // A child already in cache has been inserted under another parent, which embedded
                // objects forbid.
                Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                if (cacheItemIndexwaypoints != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexwaypoints.toString());
                }
                // The child helper receives the parent table, column and row key, so it creates
                // the embedded row inside this row's waypoints list itself; the returned key is
                // not used further.
                cacheItemIndexwaypoints = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.insert(realm, table, columnInfo.waypointsColKey, rowIndex, waypointsItem, cache);
            }
        }
        long distanceColKey = columnInfo.distanceColKey;
        Table.nativeSetDouble(tableNativePtr, distanceColKey, rowIndex, objectSource.realmGet$distance(), false);
        long isFrachtOfferColKey = columnInfo.isFrachtOfferColKey;
        Table.nativeSetBoolean(tableNativePtr, isFrachtOfferColKey, rowIndex, objectSource.realmGet$isFrachtOffer(), false);
        long isPartialLoadColKey = columnInfo.isPartialLoadColKey;
        Table.nativeSetBoolean(tableNativePtr, isPartialLoadColKey, rowIndex, objectSource.realmGet$isPartialLoad(), false);
        long commissionRateColKey = columnInfo.commissionRateColKey;
        Table.nativeSetDouble(tableNativePtr, commissionRateColKey, rowIndex, objectSource.realmGet$commissionRate(), false);
        Boolean isPaidObj = objectSource.realmGet$isPaid();
        if (isPaidObj != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidColKey, rowIndex, isPaidObj, false);
        }
        long isPostedByDriverColKey = columnInfo.isPostedByDriverColKey;
        Table.nativeSetBoolean(tableNativePtr, isPostedByDriverColKey, rowIndex, objectSource.realmGet$isPostedByDriver(), false);
        Long actionTimestampObj = objectSource.realmGet$actionTimestamp();
        if (actionTimestampObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, actionTimestampObj, false);
        }
        OrderExecutorShort subdriverObj = objectSource.realmGet$subdriver();
        if (subdriverObj != null) {
            // Same single-owner check as for the waypoints, applied to the one subdriver child.
            Long cacheItemIndexsubdriver = cache.get(subdriverObj);
            if (cacheItemIndexsubdriver != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexsubdriver.toString());
            }
            // The helper places the child in the subdriver column of this row; a null subdriver
            // skips the call and leaves the link unset.
            cacheItemIndexsubdriver = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.insert(realm, table, columnInfo.subdriverColKey, rowIndex, subdriverObj, cache);
        }
        long isRegularColKey = columnInfo.isRegularColKey;
        Table.nativeSetBoolean(tableNativePtr, isRegularColKey, rowIndex, objectSource.realmGet$isRegular(), false);
        long isCourierColKey = columnInfo.isCourierColKey;
        Table.nativeSetBoolean(tableNativePtr, isCourierColKey, rowIndex, objectSource.realmGet$isCourier(), false);
        Long orderPushDelayObj = objectSource.realmGet$orderPushDelay();
        if (orderPushDelayObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, orderPushDelayObj, false);
        }
        Long endTimestampObj = objectSource.realmGet$endTimestamp();
        if (endTimestampObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, endTimestampObj, false);
        }
        String assistantOrderStatusStr = objectSource.realmGet$assistantOrderStatus();
        if (assistantOrderStatusStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, assistantOrderStatusStr, false);
        }
        long isCompanyContractColKey = columnInfo.isCompanyContractColKey;
        Table.nativeSetBoolean(tableNativePtr, isCompanyContractColKey, rowIndex, objectSource.realmGet$isCompanyContract(), false);
        long isVerifiedClientColKey = columnInfo.isVerifiedClientColKey;
        Table.nativeSetBoolean(tableNativePtr, isVerifiedClientColKey, rowIndex, objectSource.realmGet$isVerifiedClient(), false);
        String tripTypeStr = objectSource.realmGet$tripType();
        if (tripTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, tripTypeStr, false);
        }
        // The returned value is the new row's object key, the same value that was cached.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column keys and native table pointer are looked up once,
     * then each object is written as in the single version. Objects already in cache are skipped,
     * so an instance repeated in the iterator is inserted once, and managed objects from this file
     * are only recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripPreview.class);
        long tableNativePtr = table.getNativePtr();
        TripPreviewColumnInfo columnInfo = (TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class);
        long pkColumnKey = columnInfo.compositeIdColKey;
        TripPreview object = null;
        while (objects.hasNext()) {
            object = (TripPreview) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is cached instead of returned, and the loop moves on to the
                    // next object.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) object;
                String primaryKeyValue = objectSource.realmGet$compositeId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A second object with an already stored compositeId aborts the batch; nothing
                    // in this method undoes rows written for earlier objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists, before the fields and children are written.
                cache.put(object, rowIndex);
                long orderIdColKey = columnInfo.orderIdColKey;
                Table.nativeSetLong(tableNativePtr, orderIdColKey, rowIndex, objectSource.realmGet$orderId(), false);
                long tripIdColKey = columnInfo.tripIdColKey;
                Table.nativeSetLong(tableNativePtr, tripIdColKey, rowIndex, objectSource.realmGet$tripId(), false);
                long startTimeColKey = columnInfo.startTimeColKey;
                Table.nativeSetLong(tableNativePtr, startTimeColKey, rowIndex, objectSource.realmGet$startTime(), false);
                Long endTimeObj = objectSource.realmGet$endTime();
                if (endTimeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, endTimeObj, false);
                }
                RealmList<Integer> regularityDaysList = objectSource.realmGet$regularityDays();
                if (regularityDaysList != null) {
                    OsList regularityDaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularityDaysColKey);
                    for (Integer regularityDaysItem : regularityDaysList) {
                        if (regularityDaysItem == null) {
                            regularityDaysOsList.addNull();
                        } else {
                            regularityDaysOsList.addLong((long) regularityDaysItem);
                        }
                    }
                }
                String cargoNameStr = objectSource.realmGet$cargoName();
                if (cargoNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, cargoNameStr, false);
                }
                long cargoWeightColKey = columnInfo.cargoWeightColKey;
                Table.nativeSetDouble(tableNativePtr, cargoWeightColKey, rowIndex, objectSource.realmGet$cargoWeight(), false);
                long frachtColKey = columnInfo.frachtColKey;
                Table.nativeSetDouble(tableNativePtr, frachtColKey, rowIndex, objectSource.realmGet$fracht(), false);
                long frachtChangeColKey = columnInfo.frachtChangeColKey;
                Table.nativeSetDouble(tableNativePtr, frachtChangeColKey, rowIndex, objectSource.realmGet$frachtChange(), false);
                String paymentTypeStr = objectSource.realmGet$paymentType();
                if (paymentTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, paymentTypeStr, false);
                }
                long routeLengthColKey = columnInfo.routeLengthColKey;
                Table.nativeSetLong(tableNativePtr, routeLengthColKey, rowIndex, objectSource.realmGet$routeLength(), false);
                String currencyStr = objectSource.realmGet$currency();
                if (currencyStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, currencyStr, false);
                }
                String statusStr = objectSource.realmGet$status();
                if (statusStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, statusStr, false);
                }
                String measureUnitStr = objectSource.realmGet$measureUnit();
                if (measureUnitStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, measureUnitStr, false);
                }
                long isSeenColKey = columnInfo.isSeenColKey;
                Table.nativeSetBoolean(tableNativePtr, isSeenColKey, rowIndex, objectSource.realmGet$isSeen(), false);
                // Each non-null waypoint list is appended under the new row by the child helper,
                // with the same single-owner check as the single insert.
                RealmList<WaypointPreview> waypointsList = objectSource.realmGet$waypoints();
                if (waypointsList != null) {
                    OsList waypointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.waypointsColKey);
                    for (WaypointPreview waypointsItem : waypointsList) {
                        Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                        if (cacheItemIndexwaypoints != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexwaypoints.toString());
                        }
                        cacheItemIndexwaypoints = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.insert(realm, table, columnInfo.waypointsColKey, rowIndex, waypointsItem, cache);
                    }
                }
                long distanceColKey = columnInfo.distanceColKey;
                Table.nativeSetDouble(tableNativePtr, distanceColKey, rowIndex, objectSource.realmGet$distance(), false);
                long isFrachtOfferColKey = columnInfo.isFrachtOfferColKey;
                Table.nativeSetBoolean(tableNativePtr, isFrachtOfferColKey, rowIndex, objectSource.realmGet$isFrachtOffer(), false);
                long isPartialLoadColKey = columnInfo.isPartialLoadColKey;
                Table.nativeSetBoolean(tableNativePtr, isPartialLoadColKey, rowIndex, objectSource.realmGet$isPartialLoad(), false);
                long commissionRateColKey = columnInfo.commissionRateColKey;
                Table.nativeSetDouble(tableNativePtr, commissionRateColKey, rowIndex, objectSource.realmGet$commissionRate(), false);
                Boolean isPaidObj = objectSource.realmGet$isPaid();
                if (isPaidObj != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidColKey, rowIndex, isPaidObj, false);
                }
                long isPostedByDriverColKey = columnInfo.isPostedByDriverColKey;
                Table.nativeSetBoolean(tableNativePtr, isPostedByDriverColKey, rowIndex, objectSource.realmGet$isPostedByDriver(), false);
                Long actionTimestampObj = objectSource.realmGet$actionTimestamp();
                if (actionTimestampObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, actionTimestampObj, false);
                }
                OrderExecutorShort subdriverObj = objectSource.realmGet$subdriver();
                if (subdriverObj != null) {
                    Long cacheItemIndexsubdriver = cache.get(subdriverObj);
                    if (cacheItemIndexsubdriver != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexsubdriver.toString());
                    }
                    cacheItemIndexsubdriver = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.insert(realm, table, columnInfo.subdriverColKey, rowIndex, subdriverObj, cache);
                }
                long isRegularColKey = columnInfo.isRegularColKey;
                Table.nativeSetBoolean(tableNativePtr, isRegularColKey, rowIndex, objectSource.realmGet$isRegular(), false);
                long isCourierColKey = columnInfo.isCourierColKey;
                Table.nativeSetBoolean(tableNativePtr, isCourierColKey, rowIndex, objectSource.realmGet$isCourier(), false);
                Long orderPushDelayObj = objectSource.realmGet$orderPushDelay();
                if (orderPushDelayObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, orderPushDelayObj, false);
                }
                Long endTimestampObj = objectSource.realmGet$endTimestamp();
                if (endTimestampObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, endTimestampObj, false);
                }
                String assistantOrderStatusStr = objectSource.realmGet$assistantOrderStatus();
                if (assistantOrderStatusStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, assistantOrderStatusStr, false);
                }
                long isCompanyContractColKey = columnInfo.isCompanyContractColKey;
                Table.nativeSetBoolean(tableNativePtr, isCompanyContractColKey, rowIndex, objectSource.realmGet$isCompanyContract(), false);
                long isVerifiedClientColKey = columnInfo.isVerifiedClientColKey;
                Table.nativeSetBoolean(tableNativePtr, isVerifiedClientColKey, rowIndex, objectSource.realmGet$isVerifiedClient(), false);
                String tripTypeStr = objectSource.realmGet$tripType();
                if (tripTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, tripTypeStr, false);
                }
            }
        }
    }

    /**
     * Upserts by compositeId through low-level table calls: an existing row is reused, otherwise
     * one is created, and every column is then overwritten. Unlike insert, null values are written
     * as nulls and both lists are emptied before refilling, so the row ends up mirroring object
     * rather than merging with old contents.
     */
    public static long insertOrUpdate(Realm realm, TripPreview object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this file is returned by key without any write, so its
            // row is not rewritten from itself.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TripPreview.class);
        long tableNativePtr = table.getNativePtr();
        TripPreviewColumnInfo columnInfo = (TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class);
        long pkColumnKey = columnInfo.compositeIdColKey;
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) object;
        String primaryKeyValue = objectSource.realmGet$compositeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before children are written, as in insert.
        cache.put(object, rowIndex);
        long orderIdColKey = columnInfo.orderIdColKey;
        Table.nativeSetLong(tableNativePtr, orderIdColKey, rowIndex, objectSource.realmGet$orderId(), false);
        long tripIdColKey = columnInfo.tripIdColKey;
        Table.nativeSetLong(tableNativePtr, tripIdColKey, rowIndex, objectSource.realmGet$tripId(), false);
        long startTimeColKey = columnInfo.startTimeColKey;
        Table.nativeSetLong(tableNativePtr, startTimeColKey, rowIndex, objectSource.realmGet$startTime(), false);
        Long endTimeObj = objectSource.realmGet$endTime();
        if (endTimeObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, endTimeObj, false);
        } else {
            // Explicit null write, so a previous value does not survive an update.
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
        }
        // The list is cleared even when the source list is null, so a null source leaves it empty.
        OsList regularityDaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularityDaysColKey);
        regularityDaysOsList.removeAll();
        RealmList<Integer> regularityDaysList = objectSource.realmGet$regularityDays();
        if (regularityDaysList != null) {
            for (Integer regularityDaysItem : regularityDaysList) {
                if (regularityDaysItem == null) {
                    regularityDaysOsList.addNull();
                } else {
                    regularityDaysOsList.addLong((long) regularityDaysItem);
                }
            }
        }
        String cargoNameStr = objectSource.realmGet$cargoName();
        if (cargoNameStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, cargoNameStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, false);
        }
        long cargoWeightColKey = columnInfo.cargoWeightColKey;
        Table.nativeSetDouble(tableNativePtr, cargoWeightColKey, rowIndex, objectSource.realmGet$cargoWeight(), false);
        long frachtColKey = columnInfo.frachtColKey;
        Table.nativeSetDouble(tableNativePtr, frachtColKey, rowIndex, objectSource.realmGet$fracht(), false);
        long frachtChangeColKey = columnInfo.frachtChangeColKey;
        Table.nativeSetDouble(tableNativePtr, frachtChangeColKey, rowIndex, objectSource.realmGet$frachtChange(), false);
        String paymentTypeStr = objectSource.realmGet$paymentType();
        if (paymentTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, paymentTypeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, false);
        }
        long routeLengthColKey = columnInfo.routeLengthColKey;
        Table.nativeSetLong(tableNativePtr, routeLengthColKey, rowIndex, objectSource.realmGet$routeLength(), false);
        String currencyStr = objectSource.realmGet$currency();
        if (currencyStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, currencyStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
        }
        String statusStr = objectSource.realmGet$status();
        if (statusStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, statusStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String measureUnitStr = objectSource.realmGet$measureUnit();
        if (measureUnitStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, measureUnitStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, false);
        }
        long isSeenColKey = columnInfo.isSeenColKey;
        Table.nativeSetBoolean(tableNativePtr, isSeenColKey, rowIndex, objectSource.realmGet$isSeen(), false);
        // Opened before the source list is read so that removal can run whether or not the source
        // has waypoints.
        OsList waypointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.waypointsColKey);
        RealmList<WaypointPreview> waypointsList = objectSource.realmGet$waypoints();
        // Old embedded children are removed before any new child is inserted; the insertOrUpdate
        // helper then creates each child under this row.
        waypointsOsList.removeAll();
        if (waypointsList != null) {
            for (WaypointPreview waypointsItem : waypointsList) {
                Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                if (cacheItemIndexwaypoints != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexwaypoints.toString());
                }
                cacheItemIndexwaypoints = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.insertOrUpdate(realm, table, columnInfo.waypointsColKey, rowIndex, waypointsItem, cache);
            }
        }
        long distanceColKey = columnInfo.distanceColKey;
        Table.nativeSetDouble(tableNativePtr, distanceColKey, rowIndex, objectSource.realmGet$distance(), false);
        long isFrachtOfferColKey = columnInfo.isFrachtOfferColKey;
        Table.nativeSetBoolean(tableNativePtr, isFrachtOfferColKey, rowIndex, objectSource.realmGet$isFrachtOffer(), false);
        long isPartialLoadColKey = columnInfo.isPartialLoadColKey;
        Table.nativeSetBoolean(tableNativePtr, isPartialLoadColKey, rowIndex, objectSource.realmGet$isPartialLoad(), false);
        long commissionRateColKey = columnInfo.commissionRateColKey;
        Table.nativeSetDouble(tableNativePtr, commissionRateColKey, rowIndex, objectSource.realmGet$commissionRate(), false);
        Boolean isPaidObj = objectSource.realmGet$isPaid();
        if (isPaidObj != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidColKey, rowIndex, isPaidObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isPaidColKey, rowIndex, false);
        }
        long isPostedByDriverColKey = columnInfo.isPostedByDriverColKey;
        Table.nativeSetBoolean(tableNativePtr, isPostedByDriverColKey, rowIndex, objectSource.realmGet$isPostedByDriver(), false);
        Long actionTimestampObj = objectSource.realmGet$actionTimestamp();
        if (actionTimestampObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, actionTimestampObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, false);
        }
        OrderExecutorShort subdriverObj = objectSource.realmGet$subdriver();
        // A source subdriver goes through the child upsert helper with the parent table, column
        // and row key, after the single-owner check.
        if (subdriverObj != null) {
            Long cacheItemIndexsubdriver = cache.get(subdriverObj);
            if (cacheItemIndexsubdriver != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexsubdriver.toString());
            }
            cacheItemIndexsubdriver = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.insertOrUpdate(realm, table, columnInfo.subdriverColKey, rowIndex, subdriverObj, cache);
        } else {
            // A null source subdriver removes the link, clearing a child left from an earlier
            // write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.subdriverColKey, rowIndex);
        }
        long isRegularColKey = columnInfo.isRegularColKey;
        Table.nativeSetBoolean(tableNativePtr, isRegularColKey, rowIndex, objectSource.realmGet$isRegular(), false);
        long isCourierColKey = columnInfo.isCourierColKey;
        Table.nativeSetBoolean(tableNativePtr, isCourierColKey, rowIndex, objectSource.realmGet$isCourier(), false);
        Long orderPushDelayObj = objectSource.realmGet$orderPushDelay();
        if (orderPushDelayObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, orderPushDelayObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, false);
        }
        Long endTimestampObj = objectSource.realmGet$endTimestamp();
        if (endTimestampObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, endTimestampObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, false);
        }
        String assistantOrderStatusStr = objectSource.realmGet$assistantOrderStatus();
        if (assistantOrderStatusStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, assistantOrderStatusStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, false);
        }
        long isCompanyContractColKey = columnInfo.isCompanyContractColKey;
        Table.nativeSetBoolean(tableNativePtr, isCompanyContractColKey, rowIndex, objectSource.realmGet$isCompanyContract(), false);
        long isVerifiedClientColKey = columnInfo.isVerifiedClientColKey;
        Table.nativeSetBoolean(tableNativePtr, isVerifiedClientColKey, rowIndex, objectSource.realmGet$isVerifiedClient(), false);
        String tripTypeStr = objectSource.realmGet$tripType();
        if (tripTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, tripTypeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert: the same per-object steps as the single insertOrUpdate, with table lookups
     * done once before the loop and already cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TripPreview.class);
        long tableNativePtr = table.getNativePtr();
        TripPreviewColumnInfo columnInfo = (TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class);
        long pkColumnKey = columnInfo.compositeIdColKey;
        TripPreview object = null;
        while (objects.hasNext()) {
            object = (TripPreview) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects managed by this file are recorded by key and not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface objectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) object;
                String primaryKeyValue = objectSource.realmGet$compositeId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A missing row is created; a found row is reused and overwritten field by field
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long orderIdColKey = columnInfo.orderIdColKey;
                Table.nativeSetLong(tableNativePtr, orderIdColKey, rowIndex, objectSource.realmGet$orderId(), false);
                long tripIdColKey = columnInfo.tripIdColKey;
                Table.nativeSetLong(tableNativePtr, tripIdColKey, rowIndex, objectSource.realmGet$tripId(), false);
                long startTimeColKey = columnInfo.startTimeColKey;
                Table.nativeSetLong(tableNativePtr, startTimeColKey, rowIndex, objectSource.realmGet$startTime(), false);
                Long endTimeObj = objectSource.realmGet$endTime();
                if (endTimeObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, endTimeObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
                }
                OsList regularityDaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularityDaysColKey);
                // Cleared unconditionally, so the stored list ends up equal to the source list, or
                // empty when the source is null.
                regularityDaysOsList.removeAll();
                RealmList<Integer> regularityDaysList = objectSource.realmGet$regularityDays();
                if (regularityDaysList != null) {
                    for (Integer regularityDaysItem : regularityDaysList) {
                        if (regularityDaysItem == null) {
                            regularityDaysOsList.addNull();
                        } else {
                            regularityDaysOsList.addLong((long) regularityDaysItem);
                        }
                    }
                }
                String cargoNameStr = objectSource.realmGet$cargoName();
                if (cargoNameStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, cargoNameStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cargoNameColKey, rowIndex, false);
                }
                long cargoWeightColKey = columnInfo.cargoWeightColKey;
                Table.nativeSetDouble(tableNativePtr, cargoWeightColKey, rowIndex, objectSource.realmGet$cargoWeight(), false);
                long frachtColKey = columnInfo.frachtColKey;
                Table.nativeSetDouble(tableNativePtr, frachtColKey, rowIndex, objectSource.realmGet$fracht(), false);
                long frachtChangeColKey = columnInfo.frachtChangeColKey;
                Table.nativeSetDouble(tableNativePtr, frachtChangeColKey, rowIndex, objectSource.realmGet$frachtChange(), false);
                String paymentTypeStr = objectSource.realmGet$paymentType();
                if (paymentTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, paymentTypeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentTypeColKey, rowIndex, false);
                }
                long routeLengthColKey = columnInfo.routeLengthColKey;
                Table.nativeSetLong(tableNativePtr, routeLengthColKey, rowIndex, objectSource.realmGet$routeLength(), false);
                String currencyStr = objectSource.realmGet$currency();
                if (currencyStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, currencyStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
                }
                String statusStr = objectSource.realmGet$status();
                if (statusStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, statusStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                String measureUnitStr = objectSource.realmGet$measureUnit();
                if (measureUnitStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, measureUnitStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measureUnitColKey, rowIndex, false);
                }
                long isSeenColKey = columnInfo.isSeenColKey;
                Table.nativeSetBoolean(tableNativePtr, isSeenColKey, rowIndex, objectSource.realmGet$isSeen(), false);
                OsList waypointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.waypointsColKey);
                RealmList<WaypointPreview> waypointsList = objectSource.realmGet$waypoints();
                // Removal happens after the source list is read and before children are inserted,
                // so the row never keeps stale waypoints next to new ones.
                waypointsOsList.removeAll();
                if (waypointsList != null) {
                    for (WaypointPreview waypointsItem : waypointsList) {
                        Long cacheItemIndexwaypoints = cache.get(waypointsItem);
                        if (cacheItemIndexwaypoints != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexwaypoints.toString());
                        }
                        cacheItemIndexwaypoints = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.insertOrUpdate(realm, table, columnInfo.waypointsColKey, rowIndex, waypointsItem, cache);
                    }
                }
                long distanceColKey = columnInfo.distanceColKey;
                Table.nativeSetDouble(tableNativePtr, distanceColKey, rowIndex, objectSource.realmGet$distance(), false);
                long isFrachtOfferColKey = columnInfo.isFrachtOfferColKey;
                Table.nativeSetBoolean(tableNativePtr, isFrachtOfferColKey, rowIndex, objectSource.realmGet$isFrachtOffer(), false);
                long isPartialLoadColKey = columnInfo.isPartialLoadColKey;
                Table.nativeSetBoolean(tableNativePtr, isPartialLoadColKey, rowIndex, objectSource.realmGet$isPartialLoad(), false);
                long commissionRateColKey = columnInfo.commissionRateColKey;
                Table.nativeSetDouble(tableNativePtr, commissionRateColKey, rowIndex, objectSource.realmGet$commissionRate(), false);
                Boolean isPaidObj = objectSource.realmGet$isPaid();
                if (isPaidObj != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaidColKey, rowIndex, isPaidObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isPaidColKey, rowIndex, false);
                }
                long isPostedByDriverColKey = columnInfo.isPostedByDriverColKey;
                Table.nativeSetBoolean(tableNativePtr, isPostedByDriverColKey, rowIndex, objectSource.realmGet$isPostedByDriver(), false);
                Long actionTimestampObj = objectSource.realmGet$actionTimestamp();
                if (actionTimestampObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, actionTimestampObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionTimestampColKey, rowIndex, false);
                }
                OrderExecutorShort subdriverObj = objectSource.realmGet$subdriver();
                if (subdriverObj != null) {
                    Long cacheItemIndexsubdriver = cache.get(subdriverObj);
                    if (cacheItemIndexsubdriver != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexsubdriver.toString());
                    }
                    cacheItemIndexsubdriver = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.insertOrUpdate(realm, table, columnInfo.subdriverColKey, rowIndex, subdriverObj, cache);
                } else {
                    // As in the single upsert, a null source subdriver removes the link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.subdriverColKey, rowIndex);
                }
                long isRegularColKey = columnInfo.isRegularColKey;
                Table.nativeSetBoolean(tableNativePtr, isRegularColKey, rowIndex, objectSource.realmGet$isRegular(), false);
                long isCourierColKey = columnInfo.isCourierColKey;
                Table.nativeSetBoolean(tableNativePtr, isCourierColKey, rowIndex, objectSource.realmGet$isCourier(), false);
                Long orderPushDelayObj = objectSource.realmGet$orderPushDelay();
                if (orderPushDelayObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, orderPushDelayObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderPushDelayColKey, rowIndex, false);
                }
                Long endTimestampObj = objectSource.realmGet$endTimestamp();
                if (endTimestampObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, endTimestampObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimestampColKey, rowIndex, false);
                }
                String assistantOrderStatusStr = objectSource.realmGet$assistantOrderStatus();
                if (assistantOrderStatusStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, assistantOrderStatusStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assistantOrderStatusColKey, rowIndex, false);
                }
                long isCompanyContractColKey = columnInfo.isCompanyContractColKey;
                Table.nativeSetBoolean(tableNativePtr, isCompanyContractColKey, rowIndex, objectSource.realmGet$isCompanyContract(), false);
                long isVerifiedClientColKey = columnInfo.isVerifiedClientColKey;
                Table.nativeSetBoolean(tableNativePtr, isVerifiedClientColKey, rowIndex, objectSource.realmGet$isVerifiedClient(), false);
                String tripTypeStr = objectSource.realmGet$tripType();
                if (tripTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, tripTypeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tripTypeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged TripPreview from a managed one, following embedded children down to
     * maxDepth. cache maps each managed object to its copy and the shallowest depth it was copied
     * at, so an object reached twice yields one copy. Beyond maxDepth, or for a null input, it
     * returns null.
     */
    public static TripPreview createDetachedCopy(TripPreview realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripPreview unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripPreview();
            // The copy is cached before its fields are filled, so a path that leads back to this
            // object returns the copy in progress.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TripPreview) cachedObject.object;
            }
            // Reached when this object was first copied deeper than now: the same copy is refilled
            // and its depth lowered, so children cut off earlier get another chance to be copied.
            // E.g. first seen at depth 2 with maxDepth 2 (no waypoints), then at depth 1: the copy
            // is refilled and gains its waypoints.
            unmanagedObject = (TripPreview) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) realmObject;
        BaseRealm baseRealmRef = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realmRef = (Realm) baseRealmRef;
        // compositeId goes through the unmanaged object's setter; this class's primary-key rule
        // applies only to managed proxies.
        unmanagedCopy.realmSet$compositeId(realmSource.realmGet$compositeId());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$tripId(realmSource.realmGet$tripId());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        // The integer list is copied in full at any depth into a new unmanaged RealmList, so the
        // copy shares no list with the managed object.
        unmanagedCopy.realmSet$regularityDays(new RealmList<Integer>());
        unmanagedCopy.realmGet$regularityDays().addAll(realmSource.realmGet$regularityDays());
        unmanagedCopy.realmSet$cargoName(realmSource.realmGet$cargoName());
        unmanagedCopy.realmSet$cargoWeight(realmSource.realmGet$cargoWeight());
        unmanagedCopy.realmSet$fracht(realmSource.realmGet$fracht());
        unmanagedCopy.realmSet$frachtChange(realmSource.realmGet$frachtChange());
        unmanagedCopy.realmSet$paymentType(realmSource.realmGet$paymentType());
        unmanagedCopy.realmSet$routeLength(realmSource.realmGet$routeLength());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$measureUnit(realmSource.realmGet$measureUnit());
        unmanagedCopy.realmSet$isSeen(realmSource.realmGet$isSeen());

        // Deep copy of waypoints
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$waypoints(null);
        } else {
            RealmList<WaypointPreview> managedwaypointsList = realmSource.realmGet$waypoints();
            RealmList<WaypointPreview> unmanagedwaypointsList = new RealmList<WaypointPreview>();
            // The empty list is attached before the loop, so the copy already holds it while
            // children are added.
            unmanagedCopy.realmSet$waypoints(unmanagedwaypointsList);
            int nextDepth = currentDepth + 1;
            int size = managedwaypointsList.size();
            for (int i = 0; i < size; i++) {
                // Each child uses the same cache, so a waypoint reached through another path maps
                // to the same unmanaged copy.
                WaypointPreview item = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.createDetachedCopy(managedwaypointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedwaypointsList.add(item);
            }
        }
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$isFrachtOffer(realmSource.realmGet$isFrachtOffer());
        unmanagedCopy.realmSet$isPartialLoad(realmSource.realmGet$isPartialLoad());
        unmanagedCopy.realmSet$commissionRate(realmSource.realmGet$commissionRate());
        unmanagedCopy.realmSet$isPaid(realmSource.realmGet$isPaid());
        unmanagedCopy.realmSet$isPostedByDriver(realmSource.realmGet$isPostedByDriver());
        unmanagedCopy.realmSet$actionTimestamp(realmSource.realmGet$actionTimestamp());

        // Deep copy of subdriver
        unmanagedCopy.realmSet$subdriver(com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.createDetachedCopy(realmSource.realmGet$subdriver(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isRegular(realmSource.realmGet$isRegular());
        unmanagedCopy.realmSet$isCourier(realmSource.realmGet$isCourier());
        unmanagedCopy.realmSet$orderPushDelay(realmSource.realmGet$orderPushDelay());
        unmanagedCopy.realmSet$endTimestamp(realmSource.realmGet$endTimestamp());
        unmanagedCopy.realmSet$assistantOrderStatus(realmSource.realmGet$assistantOrderStatus());
        unmanagedCopy.realmSet$isCompanyContract(realmSource.realmGet$isCompanyContract());
        unmanagedCopy.realmSet$isVerifiedClient(realmSource.realmGet$isVerifiedClient());
        unmanagedCopy.realmSet$tripType(realmSource.realmGet$tripType());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject. Scalars and the integer list are gathered in an OsObjectBuilder and applied in
     * one step by updateExistingTopLevelObject at the end, while embedded children are replaced
     * right away: old waypoints are cleared and new embedded rows are created for each source
     * child.
     */
    static TripPreview update(Realm realm, TripPreviewColumnInfo columnInfo, TripPreview realmObject, TripPreview newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface realmObjectTarget = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface) newObject;
        Table table = realm.getTable(TripPreview.class);
        // The builder collects every column value, including compositeId, which equals the target
        // row's key because copyOrUpdate found that row by it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.compositeIdColKey, realmObjectSource.realmGet$compositeId());
        builder.addInteger(columnInfo.orderIdColKey, realmObjectSource.realmGet$orderId());
        builder.addInteger(columnInfo.tripIdColKey, realmObjectSource.realmGet$tripId());
        builder.addInteger(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        builder.addIntegerList(columnInfo.regularityDaysColKey, realmObjectSource.realmGet$regularityDays());
        builder.addString(columnInfo.cargoNameColKey, realmObjectSource.realmGet$cargoName());
        builder.addDouble(columnInfo.cargoWeightColKey, realmObjectSource.realmGet$cargoWeight());
        builder.addDouble(columnInfo.frachtColKey, realmObjectSource.realmGet$fracht());
        builder.addDouble(columnInfo.frachtChangeColKey, realmObjectSource.realmGet$frachtChange());
        builder.addString(columnInfo.paymentTypeColKey, realmObjectSource.realmGet$paymentType());
        builder.addInteger(columnInfo.routeLengthColKey, realmObjectSource.realmGet$routeLength());
        builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.measureUnitColKey, realmObjectSource.realmGet$measureUnit());
        builder.addBoolean(columnInfo.isSeenColKey, realmObjectSource.realmGet$isSeen());

        // Add all embedded Realm objects that reference other Realm Objects, either
        // directly or through a list

        RealmList<WaypointPreview> waypointsList = realmObjectSource.realmGet$waypoints();
        // A non-null source list replaces the children at once; deleteAll empties the target's
        // list before new children are created.
        if (waypointsList != null) {
            RealmList<WaypointPreview> waypointsManagedCopy = new RealmList<WaypointPreview>();
            RealmList<WaypointPreview> realmObjectWaypointsRealmList = realmObjectTarget.realmGet$waypoints();
            OsList realmObjectWaypointsOsList = realmObjectWaypointsRealmList.getOsList();
            realmObjectWaypointsOsList.deleteAll();

            for (int i = 0; i < waypointsList.size(); i++) {
                WaypointPreview waypointsItem = waypointsList.get(i);
                // A source child already in cache belongs to another parent in this operation, so
                // it cannot be embedded here as well.
                WaypointPreview cachewaypoints = (WaypointPreview) cache.get(waypointsItem);
                if (cachewaypoints != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachewaypoints.toString()");
                } else {
                    // Each new child is appended as an embedded row of realmObject's list,
                    // wrapped, cached, and then filled from its source.
                    long objKey = realmObjectWaypointsOsList.createAndAddEmbeddedObject();
                    Row objRow = realm.getTable(WaypointPreview.class).getUncheckedRow(objKey);
                    com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy copyproxy = com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.newProxyInstance(realm, objRow);
                    cache.put(waypointsItem, copyproxy);
                    waypointsManagedCopy.add(copyproxy);
                    com_brinodex_dispetcherdriver_trip_list_model_WaypointPreviewRealmProxy.updateEmbeddedObject(realm, waypointsItem, copyproxy, new HashMap<RealmModel,RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            }
        } else {
            // A null source list is written as an empty list through the builder, so the update
            // leaves no waypoints.
            builder.addObjectList(columnInfo.waypointsColKey, new RealmList<WaypointPreview>());
        }

        builder.addDouble(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());
        builder.addBoolean(columnInfo.isFrachtOfferColKey, realmObjectSource.realmGet$isFrachtOffer());
        builder.addBoolean(columnInfo.isPartialLoadColKey, realmObjectSource.realmGet$isPartialLoad());
        builder.addDouble(columnInfo.commissionRateColKey, realmObjectSource.realmGet$commissionRate());
        builder.addBoolean(columnInfo.isPaidColKey, realmObjectSource.realmGet$isPaid());
        builder.addBoolean(columnInfo.isPostedByDriverColKey, realmObjectSource.realmGet$isPostedByDriver());
        builder.addInteger(columnInfo.actionTimestampColKey, realmObjectSource.realmGet$actionTimestamp());

        OrderExecutorShort subdriverObj = realmObjectSource.realmGet$subdriver();
        // A null subdriver is written as null through the builder; a non-null one gets a new
        // embedded row created right away under realmObject's row and filled with this call's
        // cache and flags.
        if (subdriverObj == null) {
            builder.addNull(columnInfo.subdriverColKey);
        } else {
            OrderExecutorShort cachesubdriver = (OrderExecutorShort) cache.get(subdriverObj);
            if (cachesubdriver != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachesubdriver.toString()");
            } else {
                long objKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.subdriverColKey, RealmFieldType.OBJECT);
                Row objRow = realm.getTable(OrderExecutorShort.class).getUncheckedRow(objKey);
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy copyproxy = com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.newProxyInstance(realm, objRow);
                cache.put(subdriverObj, copyproxy);
                com_brinodex_dispetcherdriver_trip_list_model_OrderExecutorShortRealmProxy.updateEmbeddedObject(realm, subdriverObj, copyproxy, cache, flags);
            }
        }
        builder.addBoolean(columnInfo.isRegularColKey, realmObjectSource.realmGet$isRegular());
        builder.addBoolean(columnInfo.isCourierColKey, realmObjectSource.realmGet$isCourier());
        builder.addInteger(columnInfo.orderPushDelayColKey, realmObjectSource.realmGet$orderPushDelay());
        builder.addInteger(columnInfo.endTimestampColKey, realmObjectSource.realmGet$endTimestamp());
        builder.addString(columnInfo.assistantOrderStatusColKey, realmObjectSource.realmGet$assistantOrderStatus());
        builder.addBoolean(columnInfo.isCompanyContractColKey, realmObjectSource.realmGet$isCompanyContract());
        builder.addBoolean(columnInfo.isVerifiedClientColKey, realmObjectSource.realmGet$isVerifiedClient());
        builder.addString(columnInfo.tripTypeColKey, realmObjectSource.realmGet$tripType());

        // Applies all collected values to the existing row in one step; the embedded children were
        // already written above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order; an invalid object prints as a fixed marker, lists
     * print only their element count and subdriver prints only its type name or null, so the
     * output never walks into child objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TripPreview = proxy[");
        stringBuilder.append("{compositeId:");
        stringBuilder.append(realmGet$compositeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripId:");
        stringBuilder.append(realmGet$tripId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regularityDays:");
        // Only the size is printed, e.g. RealmList<Integer>[3] for three stored days.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$regularityDays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cargoName:");
        stringBuilder.append(realmGet$cargoName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cargoWeight:");
        stringBuilder.append(realmGet$cargoWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fracht:");
        stringBuilder.append(realmGet$fracht());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frachtChange:");
        stringBuilder.append(realmGet$frachtChange());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentType:");
        stringBuilder.append(realmGet$paymentType() != null ? realmGet$paymentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routeLength:");
        stringBuilder.append(realmGet$routeLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureUnit:");
        stringBuilder.append(realmGet$measureUnit() != null ? realmGet$measureUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSeen:");
        stringBuilder.append(realmGet$isSeen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waypoints:");
        stringBuilder.append("RealmList<WaypointPreview>[").append(realmGet$waypoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFrachtOffer:");
        stringBuilder.append(realmGet$isFrachtOffer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPartialLoad:");
        stringBuilder.append(realmGet$isPartialLoad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commissionRate:");
        stringBuilder.append(realmGet$commissionRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaid:");
        stringBuilder.append(realmGet$isPaid() != null ? realmGet$isPaid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPostedByDriver:");
        stringBuilder.append(realmGet$isPostedByDriver());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTimestamp:");
        stringBuilder.append(realmGet$actionTimestamp() != null ? realmGet$actionTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subdriver:");
        // The child is summarised by its type name, which keeps the text short and free of the
        // child's fields.
        stringBuilder.append(realmGet$subdriver() != null ? "OrderExecutorShort" : "null");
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
        stringBuilder.append("{orderPushDelay:");
        stringBuilder.append(realmGet$orderPushDelay() != null ? realmGet$orderPushDelay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTimestamp:");
        stringBuilder.append(realmGet$endTimestamp() != null ? realmGet$endTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assistantOrderStatus:");
        stringBuilder.append(realmGet$assistantOrderStatus() != null ? realmGet$assistantOrderStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCompanyContract:");
        stringBuilder.append(realmGet$isCompanyContract());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVerifiedClient:");
        stringBuilder.append(realmGet$isVerifiedClient());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripType:");
        stringBuilder.append(realmGet$tripType() != null ? realmGet$tripType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so the static helpers can reach another proxy's realm and row, e.g. to
     * read a list element's object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme, so it depends on
     * row identity, not field values, and edits to the row leave it unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XORing its halves, e.g. key 5 gives 5 and key
        // 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is row identity: same class, realm path, frozen state, realm version, table and
        // object key.
        if (this == o) return true;
        if (o == null) return false;
        // getClass is compared rather than instanceof, so only proxies of this exact class can be
        // equal.
        if (getClass() != o.getClass()) return false;

        com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy aTripPreview = (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy)o;

        BaseRealm otherRealm = aTripPreview.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot is never equal to the live object for the same row.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Two snapshots of one row taken at different versions are not equal; hashCode leaves out
        // the version, so such objects may share a hash, which the equals contract allows.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTripPreview.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Last check: the same object key in the same table, so two proxies on one row compare
        // equal even though they are distinct Java objects.
        if (proxyState.getRow$realm().getObjectKey() != aTripPreview.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
