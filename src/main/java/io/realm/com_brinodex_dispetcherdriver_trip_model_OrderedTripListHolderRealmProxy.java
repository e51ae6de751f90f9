/*
 * Maps the OrderedTripListHolder model onto a Realm table whose primary key is the nullable string
 * tripType and whose tripList column links to an ordered list of TripPreview rows. Proxy instances
 * are managed views: realm$injectObjectContext reads the column keys and row from the thread-local
 * object context, which callers set just before construction and clear right after. Static helpers
 * move data into the table: JSON import, copyOrUpdate/copy/update for object graphs, and single or
 * bulk insert/insertOrUpdate. createDetachedCopy moves data back out into unmanaged objects down
 * to a depth limit. The write helpers find the target row by tripType and hand each list element
 * to the TripPreview proxy's matching method, passing along the same cache so a shared or cyclic
 * element is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model: every field read and write goes through proxyState to the
 * underlying row instead of Java fields, and setters behave differently while the object is still
 * being constructed.
 */
public class com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy extends OrderedTripListHolder
    implements RealmObjectProxy, com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface {

    public static final class ClassNameHelper {
        /**
         * Internal table name; it must match the name used in the schema builder and the column
         * info lookup below, or the table is not found.
         */
        public static final String INTERNAL_CLASS_NAME = "OrderedTripListHolder";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Caches the native column keys for the two persisted fields, resolved by name against the
     * live schema, so the getters and setters never look columns up by name.
     */
    static final class OrderedTripListHolderColumnInfo extends ColumnInfo {
        long tripTypeColKey;
        long tripListColKey;

        /**
         * super(2) sizes the base info for exactly two columns; each addColumnDetails call
         * registers one column and returns the key stored in the matching field.
         */
        OrderedTripListHolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderedTripListHolder");
            this.tripTypeColKey = this.addColumnDetails("tripType", "tripType", objectSchemaInfo);
            this.tripListColKey = this.addColumnDetails("tripList", "tripList", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; copy(src, this) then
         * carries over both keys.
         */
        OrderedTripListHolderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderedTripListHolderColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderedTripListHolderColumnInfo src = (OrderedTripListHolderColumnInfo) rawSrc;
            final OrderedTripListHolderColumnInfo dst = (OrderedTripListHolderColumnInfo) rawDst;
            dst.tripTypeColKey = src.tripTypeColKey;
            dst.tripListColKey = src.tripListColKey;
        }
    }

    /**
     * Set once by realm$injectObjectContext and used by every accessor to turn field names into
     * column keys.
     */
    private OrderedTripListHolderColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; everything except that method dereferences it
     * without a check.
     */
    private ProxyState<OrderedTripListHolder> proxyState;
    /**
     * Lazily created wrapper around the native tripList, reused so repeated getter calls return
     * the same RealmList instance.
     */
    private RealmList<TripPreview> tripListRealmList;

    /**
     * proxyState must already be non-null here, which means it was set while the superclass
     * constructor ran; marking construction finished ends the phase in which setters ignore or
     * convert incoming default values.
     */
    com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderedTripListHolderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderedTripListHolder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$tripType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tripTypeColKey);
    }

    /**
     * During construction the write is dropped, so field initializers in the model cannot
     * overwrite the key chosen when the row was created. After that the method cannot succeed: it
     * either fails the validity check or throws, because the primary key is fixed once the row
     * exists.
     */
    public void realmSet$tripType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'tripType' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<TripPreview> realmGet$tripList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tripListRealmList != null) {
            return tripListRealmList;
        } else {
            // Only reached on the first call; the OsList wraps the row's link list so later edits
            // through the RealmList write straight to the table.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripListColKey);
            tripListRealmList = new RealmList<TripPreview>(TripPreview.class, osList, proxyState.getRealm$realm());
            return tripListRealmList;
        }
    }

    /**
     * Replaces the linked TripPreview rows with the elements of value, in order. During
     * construction, defaults are applied only when the context accepts them and tripList is not
     * excluded, as happens when a JSON import fills the list itself.
     */
    public void realmSet$tripList(RealmList<TripPreview> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tripList")) {
                return;
            }
            // An unmanaged list holds plain objects without rows; each non-null unmanaged element
            // is copied or updated into the realm first, so every element reaching the link loop
            // below is a managed proxy with an object key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TripPreview> original = value;
                value = new RealmList<TripPreview>();
                for (TripPreview item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tripListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TripPreview linkedObject = value.get(i);
                // Rejects elements that cannot be linked from this realm before their object key
                // is read; the cast on the next line also needs each element to be a proxy.
                proxyState.checkValidObject(linkedObject);
                             osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value therefore leaves the stored list empty instead of keeping the old
            // links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TripPreview linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the table shape this proxy expects: two persisted properties, tripType as a primary
     * key that is neither indexed nor required (so null is a legal key), and tripList as a list
     * link to the TripPreview table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OrderedTripListHolder", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "tripType", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "tripList", RealmFieldType.LIST, "TripPreview");
        return builder.build();
    }

    /**
     * Returns the expected object schema info.
     *
     * @return the expected object schema info.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class initialization rather than building a new one.
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the OrderedTripListHolder table must exist in
     * it.
     */
    public static OrderedTripListHolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderedTripListHolderColumnInfo(schemaInfo);
    }

    /**
     * Returns the simple (non-package) Class name of the model class associated with this proxy class.
     */
    public static String getSimpleClassName() {
        return "OrderedTripListHolder";
    }

    /**
     * Imports one JSON object. With update set, an existing row with the same tripType is reused;
     * otherwise a new row is created and a missing tripType key is an error. tripList is touched
     * only when the key is present.
     */
    @SuppressWarnings("cast")
    public static OrderedTripListHolder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {

        // Capacity 1 because tripList is the only field that can be excluded from defaults.
        final List<String> excludeFields = new ArrayList<String>(1);
        OrderedTripListHolder obj = null;
        if (update) {
            Table table = realm.getTable(OrderedTripListHolder.class);
            OrderedTripListHolderColumnInfo columnInfo = (OrderedTripListHolderColumnInfo) realm.getSchema().getColumnInfo(OrderedTripListHolder.class);
            long pkColumnKey = columnInfo.tripTypeColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for an absent key, so in
            // update mode a JSON object without tripType searches for the row whose key is null.
            if (json.isNull("tripType")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("tripType"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally so a failure while constructing the proxy does
                // not leave a stale row in the thread-local context for the next construction.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OrderedTripListHolder.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. tripList is excluded from defaults
        // because it is filled from the JSON right below, so no default list objects are created
        // and then thrown away.
        if (obj == null) {
            if (json.has("tripList")) {
                excludeFields.add("tripList");
            }
            if (json.has("tripType")) {
                if (json.isNull("tripType")) {
                    // A present but null tripType creates the row whose primary key is null.
                    obj = (io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy) realm.createObjectInternal(OrderedTripListHolder.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy) realm.createObjectInternal(OrderedTripListHolder.class, json.getString("tripType"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tripType'.");
            }
        }
        final com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) obj;
        if (json.has("tripList")) {
            // An explicit null clears the stored list through the setter, which removes all links.
            if (json.isNull("tripList")) {
                objProxy.realmSet$tripList(null);
            } else {
                // The list is emptied first, then each array element is imported by the
                // TripPreview proxy with the same update flag and appended in array order.
                objProxy.realmGet$tripList().clear();
                JSONArray array = json.getJSONArray("tripList");
                for (int i = 0; i < array.length(); i++) {
                    TripPreview item = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tripList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static OrderedTripListHolder createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        OrderedTripListHolder obj = new OrderedTripListHolder();
        final com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Example: {"tripType":"a","tripList":[...]} sets the key and builds the list; any
            // other name is skipped with skipValue so unknown fields do not break parsing.
            if (name.equals("tripType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tripType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tripType(null);
                }
                // Set even for a null value, because null is an accepted primary key; only a
                // missing key is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tripList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tripList(null);
                } else {
                    // A fresh list is installed before the loop so each streamed TripPreview can
                    // be appended to it in order.
                    objProxy.realmSet$tripList(new RealmList<TripPreview>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TripPreview item = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tripList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so the key may appear anywhere among
        // the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tripType'.");
        }
        // Uses copyToRealmOrUpdate, so stream imports update an existing row with the same
        // tripType instead of failing on a duplicate key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set so
     * realm$injectObjectContext can pick it up during construction, then cleared.
     */
    static com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderedTripListHolder.class), false, Collections.<String>emptyList());
        io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy obj = new io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object equal in content to object. A live proxy already in this realm is
     * returned unchanged, and one from a realm on another thread is rejected. Otherwise, with
     * update set, the row with the same tripType is reused and overwritten; in every other case a
     * new row is created by copy.
     */
    public static OrderedTripListHolder copyOrUpdate(Realm realm, OrderedTripListHolderColumnInfo columnInfo, OrderedTripListHolder object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so an object
        // reached twice, or through a cycle, maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderedTripListHolder) cachedRealmObject;
        }

        io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrderedTripListHolder.class);
            long pkColumnKey = columnInfo.tripTypeColKey;
            com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface proxyObject = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) object;
            String value = proxyObject.realmGet$tripType();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key exists, so even an update request falls back to creating one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy();
                    // The new proxy is cached before update runs, so a TripPreview that leads back
                    // to this object resolves to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with update true and a row keyed "x" present, source tripType "x" goes to
        // update; with no such row, or with update false, it goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The primary key is written through the builder when the
     * row is created, and links are added after the new proxy is cached.
     */
    public static OrderedTripListHolder copy(Realm realm, OrderedTripListHolderColumnInfo columnInfo, OrderedTripListHolder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderedTripListHolder) cachedRealmObject;
        }

        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) newObject;

        Table table = realm.getTable(OrderedTripListHolder.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.tripTypeColKey, realmObjectSource.realmGet$tripType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<TripPreview> tripListList = realmObjectSource.realmGet$tripList();
        // A null source list leaves the new row's list empty. Otherwise each element is taken from
        // the cache when already copied, or else copied or updated by the TripPreview proxy with
        // the caller's update flag.
        if (tripListList != null) {
            RealmList<TripPreview> tripListRealmList = realmObjectCopy.realmGet$tripList();
            tripListRealmList.clear();
            for (int i = 0; i < tripListList.size(); i++) {
                TripPreview tripListItem = tripListList.get(i);
                TripPreview cachetripList = (TripPreview) cache.get(tripListItem);
                if (cachetripList != null) {
                    tripListRealmList.add(cachetripList);
                } else {
                    tripListRealmList.add(com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class), tripListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes a new row for object and returns its object key. A live proxy already in this realm
     * just returns its existing key. A row already holding the same tripType goes to
     * throwDuplicatePrimaryKeyException instead of being reused.
     */
    public static long insert(Realm realm, OrderedTripListHolder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderedTripListHolder.class);
        long tableNativePtr = table.getNativePtr();
        OrderedTripListHolderColumnInfo columnInfo = (OrderedTripListHolderColumnInfo) realm.getSchema().getColumnInfo(OrderedTripListHolder.class);
        long pkColumnKey = columnInfo.tripTypeColKey;
        long rowIndex = Table.NO_MATCH;
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objectProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$tripType();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is written, so list elements that lead back to this object find
        // its key in the cache.
        cache.put(object, rowIndex);
        RealmList<TripPreview> tripListList = objectProxy.realmGet$tripList();
        if (tripListList != null) {
            OsList tripListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripListColKey);
            // Each element uses its cached key when already written in this operation, or is
            // inserted by the TripPreview proxy first; keys are appended in list order.
            for (TripPreview tripListItem : tripListList) {
                Long cacheItemIndextripList = cache.get(tripListItem);
                if (cacheItemIndextripList == null) {
                    cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insert(realm, tripListItem, cache);
                }
                tripListOsList.addRow(cacheItemIndextripList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column keys are looked up once
     * for all objects. Objects already in the cache are skipped, so duplicates within the iterator
     * are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderedTripListHolder.class);
        long tableNativePtr = table.getNativePtr();
        OrderedTripListHolderColumnInfo columnInfo = (OrderedTripListHolderColumnInfo) realm.getSchema().getColumnInfo(OrderedTripListHolder.class);
        long pkColumnKey = columnInfo.tripTypeColKey;
        OrderedTripListHolder object = null;
        while (objects.hasNext()) {
            object = (OrderedTripListHolder) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm are not rewritten; their existing key is
                    // cached so later links can point at them.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objectProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) object;
            String primaryKeyValue = objectProxy.realmGet$tripType();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<TripPreview> tripListList = objectProxy.realmGet$tripList();
            if (tripListList != null) {
                OsList tripListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripListColKey);
                for (TripPreview tripListItem : tripListList) {
                    Long cacheItemIndextripList = cache.get(tripListItem);
                    if (cacheItemIndextripList == null) {
                        cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insert(realm, tripListItem, cache);
                    }
                    tripListOsList.addRow(cacheItemIndextripList);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same tripType is reused and its list is
     * overwritten instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, OrderedTripListHolder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderedTripListHolder.class);
        long tableNativePtr = table.getNativePtr();
        OrderedTripListHolderColumnInfo columnInfo = (OrderedTripListHolderColumnInfo) realm.getSchema().getColumnInfo(OrderedTripListHolder.class);
        long pkColumnKey = columnInfo.tripTypeColKey;
        long rowIndex = Table.NO_MATCH;
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objectProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) object;
        String primaryKeyValue = objectProxy.realmGet$tripType();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Unlike insert, the list is replaced here even when the source list is null; in that case
        // removeAll leaves it empty.
        OsList tripListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripListColKey);
        RealmList<TripPreview> tripListList = objectProxy.realmGet$tripList();
        if (tripListList != null && tripListList.size() == tripListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = tripListList.size();
            for (int i = 0; i < objects; i++) {
                // Each slot i is set to the element's key, written first through the TripPreview
                // insertOrUpdate when the cache has no entry for it.
                TripPreview tripListItem = tripListList.get(i);
                Long cacheItemIndextripList = cache.get(tripListItem);
                if (cacheItemIndextripList == null) {
                    cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insertOrUpdate(realm, tripListItem, cache);
                }
                tripListOsList.setRow(i, cacheItemIndextripList);
            }
        } else {
            // Lengths differ or the source is null: clear, then append every element's key in
            // order.
            tripListOsList.removeAll();
            if (tripListList != null) {
                for (TripPreview tripListItem : tripListList) {
                    Long cacheItemIndextripList = cache.get(tripListItem);
                    if (cacheItemIndextripList == null) {
                        cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insertOrUpdate(realm, tripListItem, cache);
                    }
                    tripListOsList.addRow(cacheItemIndextripList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup and one cache across all objects;
     * entries already cached are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderedTripListHolder.class);
        long tableNativePtr = table.getNativePtr();
        OrderedTripListHolderColumnInfo columnInfo = (OrderedTripListHolderColumnInfo) realm.getSchema().getColumnInfo(OrderedTripListHolder.class);
        long pkColumnKey = columnInfo.tripTypeColKey;
        OrderedTripListHolder object = null;
        while (objects.hasNext()) {
            object = (OrderedTripListHolder) objects.next();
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
            long rowIndex = Table.NO_MATCH;
            com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface objectProxy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) object;
            String primaryKeyValue = objectProxy.realmGet$tripType();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            OsList tripListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tripListColKey);
            RealmList<TripPreview> tripListList = objectProxy.realmGet$tripList();
            if (tripListList != null && tripListList.size() == tripListOsList.size()) {
                int objectsSize = tripListList.size();
                for (int i = 0; i < objectsSize; i++) {
                    TripPreview tripListItem = tripListList.get(i);
                    Long cacheItemIndextripList = cache.get(tripListItem);
                    if (cacheItemIndextripList == null) {
                        cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insertOrUpdate(realm, tripListItem, cache);
                    }
                    tripListOsList.setRow(i, cacheItemIndextripList);
                }
            } else {
                tripListOsList.removeAll();
                if (tripListList != null) {
                    for (TripPreview tripListItem : tripListList) {
                        Long cacheItemIndextripList = cache.get(tripListItem);
                        if (cacheItemIndextripList == null) {
                            cacheItemIndextripList = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.insertOrUpdate(realm, tripListItem, cache);
                        }
                        tripListOsList.addRow(cacheItemIndextripList);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links to at most maxDepth levels.
     * Returns null when the depth is exceeded or the input is null. The cache maps each managed
     * object to its copy and the shallowest depth it was filled at.
     */
    public static OrderedTripListHolder createDetachedCopy(OrderedTripListHolder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderedTripListHolder unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderedTripListHolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderedTripListHolder)cachedObject.object;
            }
            unmanagedObject = (OrderedTripListHolder)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface unmanagedCopy = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) unmanagedObject;
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface realmSource = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) realmObject;
        // The source realm is read from the proxy, so realmObject must be a managed proxy; a plain
        // model instance fails this cast.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of tripType
        unmanagedCopy.realmSet$tripType(realmSource.realmGet$tripType());

        // Deep copy of tripList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tripList(null);
        } else {
            RealmList<TripPreview> managedtripListList = realmSource.realmGet$tripList();
            // The list is attached to the copy before it is filled; items are copied at nextDepth
            // through the same cache, so a shared TripPreview becomes one unmanaged instance.
            RealmList<TripPreview> unmanagedtripListList = new RealmList<TripPreview>();
            unmanagedCopy.realmSet$tripList(unmanagedtripListList);
            int nextDepth = currentDepth + 1;
            int size = managedtripListList.size();
            for (int i = 0; i < size; i++) {
                TripPreview item = com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.createDetachedCopy(managedtripListList.get(i), nextDepth, maxDepth, cache);
                unmanagedtripListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with the fields of newObject and returns
     * realmObject. tripType is written again with the same key value it was looked up by.
     */
    static OrderedTripListHolder update(Realm realm, OrderedTripListHolderColumnInfo columnInfo, OrderedTripListHolder realmObject, OrderedTripListHolder newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface realmObjectTarget = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) realmObject;
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface realmObjectSource = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface) newObject;
        Table table = realm.getTable(OrderedTripListHolder.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.tripTypeColKey, realmObjectSource.realmGet$tripType());
        RealmList<TripPreview> tripListList = realmObjectSource.realmGet$tripList();
        // Elements are resolved through the cache or copied with update set to true regardless of
        // the caller's flag. A null source list is written as an empty list, which clears the
        // stored links.
        if (tripListList != null) {
            RealmList<TripPreview> tripListManagedCopy = new RealmList<TripPreview>();
            for (int i = 0; i < tripListList.size(); i++) {
                TripPreview tripListItem = tripListList.get(i);
                TripPreview cachetripList = (TripPreview) cache.get(tripListItem);
                if (cachetripList != null) {
                    tripListManagedCopy.add(cachetripList);
                } else {
                    tripListManagedCopy.add(com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxy.TripPreviewColumnInfo) realm.getSchema().getColumnInfo(TripPreview.class), tripListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tripListColKey, tripListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tripListColKey, new RealmList<TripPreview>());
        }

        // Applies the collected values to the existing row matched by primary key; nothing is
        // written before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderedTripListHolder = proxy[");
        stringBuilder.append("{tripType:");
        stringBuilder.append(realmGet$tripType() != null ? realmGet$tripType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tripList:");
        stringBuilder.append("RealmList<TripPreview>[").append(realmGet$tripList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm file path, table name and object key, so two proxies on the same row in the
     * same file get the same hash. The 64-bit key is folded into an int by XOR of its high and low
     * halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy aOrderedTripListHolder = (com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aOrderedTripListHolder.proxyState.getRealm$realm();
        String otherPath = otherRealm.getPath();
        String thisPath = thisRealm.getPath();
        if (otherPath != null ? !otherPath.equals(thisPath) : thisPath != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderedTripListHolder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOrderedTripListHolder.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
