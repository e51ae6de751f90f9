/*
 * Connects the four model classes Dimensions, FilterLocation, Filter and Transport to their Realm
 * proxy classes, so Realm can build the schema, create managed objects, copy, insert, read JSON
 * and make detached copies for them. Each operation first works out the model class, either from
 * the argument or from an object's class, then walks a chain of exact equals tests over the four
 * classes and hands the call to the matching proxy's static method. A class outside the four ends
 * in getMissingProxyClassException. The only state kept here is the fixed MODEL_CLASSES set, and
 * newInstance must fill the shared object context before a proxy is built and empty it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.brinodex.dispetcherdriver.Models.Dimensions;
import com.brinodex.dispetcherdriver.filter_kt.service.Filter;
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class FilterRealmModuleMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on every call, keyed by model class, where each value is the schema
        // that class's proxy expects to find in the file.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(4);
        map.put(Dimensions.class, com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FilterLocation.class, com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Filter.class, com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Transport.class, com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain, so any rejection it makes comes ahead of the
        // missing-proxy exception in the final branch.
        checkClass(clazz);

        // Class.equals is an exact match, so a subclass of a model class matches no branch here
        // and reaches the final throw.
        if (clazz.equals(Dimensions.class)) {
            return com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FilterLocation.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Filter.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Transport.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The names returned below must stay the exact inverse of the strings tested in
        // getClazzImpl: Filter.class gives "Filter", and "Filter" gives back Filter.class.
        checkClass(clazz);

        if (clazz.equals(Dimensions.class)) {
            return "Dimensions";
        } else if (clazz.equals(FilterLocation.class)) {
            return "FilterLocation";
        } else if (clazz.equals(Filter.class)) {
            return "Filter";
        } else if (clazz.equals(Transport.class)) {
            return "Transport";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Filled once in the static block and wrapped as unmodifiable, so a caller of getModelClasses
     * cannot add or remove a model class from this module.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        modelClasses.add(Dimensions.class);
        modelClasses.add(FilterLocation.class);
        modelClasses.add(Filter.class);
        modelClasses.add(Transport.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The comparisons below are case-sensitive: "filter" matches nothing and ends in the
        // String form of the missing-proxy exception.
        checkClassName(className);

        if (className.equals("Dimensions")) {
            return Dimensions.class;
        } else if (className.equals("FilterLocation")) {
            return FilterLocation.class;
        } else if (className.equals("Filter")) {
            return Filter.class;
        } else if (className.equals("Transport")) {
            return Transport.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    // Only Transport declares a primary key
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the equals chains elsewhere, isAssignableFrom also accepts any subclass of
        // Transport, including its proxy class. Filter.class gives false, and a null argument
        // makes isAssignableFrom throw NullPointerException.
        return Transport.class.isAssignableFrom(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled inside the try and cleared in finally. It is therefore emptied
        // whether the proxy is built, the cast of baseRealm fails, checkClass rejects the class or
        // the final branch throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(Dimensions.class)) {
                // The proxy is built with a no-argument constructor, so the realm, row and column
                // info given to this method reach it only through the object context set above.
                return clazz.cast(new com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy());
            } else if (clazz.equals(FilterLocation.class)) {
                return clazz.cast(new com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy());
            } else if (clazz.equals(Filter.class)) {
                return clazz.cast(new com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy());
            } else if (clazz.equals(Transport.class)) {
                return clazz.cast(new com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy that extends the model class, so its
        // superclass is the model class. An unmanaged object is the model class itself. For
        // example, a TransportRealmProxy instance resolves to Transport, and a plain Filter
        // resolves to Filter.
        Class<E> clazz = obj instanceof RealmObjectProxy ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(Dimensions.class)) {
            // The column info is looked up in the realm's schema on each call and cast to the
            // proxy's own ColumnInfo subtype. That cast expects the schema entry for the class to
            // have been made by that same proxy through createColumnInfo.
            return clazz.cast(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.DimensionsColumnInfo) realm.getSchema().getColumnInfo(Dimensions.class), (Dimensions) obj, update, cache, flags));
        } else if (clazz.equals(FilterLocation.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.FilterLocationColumnInfo) realm.getSchema().getColumnInfo(FilterLocation.class), (FilterLocation) obj, update, cache, flags));
        } else if (clazz.equals(Filter.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class), (Filter) obj, update, cache, flags));
        } else if (clazz.equals(Transport.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.copyOrUpdate(realm, (com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.TransportColumnInfo) realm.getSchema().getColumnInfo(Transport.class), (Transport) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The same proxy-or-model check as in copyOrUpdate picks the class. There is no checkClass
        // here, so an unknown class is rejected only by the final branch.
        Class<RealmModel> clazz = object instanceof RealmObjectProxy ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(Dimensions.class)) {
            // Returns the long the proxy's insert produces. The caller's cache is passed through
            // so objects reached earlier in the same call can be looked up again.
            return com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, (Dimensions) object, cache);
        } else if (clazz.equals(FilterLocation.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, (FilterLocation) object, cache);
        } else if (clazz.equals(Filter.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, (Filter) object, cache);
        } else if (clazz.equals(Transport.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insert(realm, (Transport) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache is shared by the first object and the rest of the iterator
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without error. Otherwise only the first
        // element's class is worked out, and that class decides which proxy receives the whole
        // rest of the iterator.
        if (iterator.hasNext()) {
            object = iterator.next();
            Class<RealmModel> clazz = object instanceof RealmObjectProxy ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(Dimensions.class)) {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, (Dimensions) object, cache);
            } else if (clazz.equals(FilterLocation.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, (FilterLocation) object, cache);
            } else if (clazz.equals(Filter.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, (Filter) object, cache);
            } else if (clazz.equals(Transport.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insert(realm, (Transport) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the bulk call sees only
            // the rest. For a list of three Filter objects, the first goes through the single
            // insert above and the other two through FilterRealmProxy.insert with the iterator.
            if (iterator.hasNext()) {
                if (clazz.equals(Dimensions.class)) {
                    com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FilterLocation.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Filter.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Transport.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Chooses the class exactly as insert does, but the update form lets the proxy write over
        // existing data rather than only adding it.
        Class<RealmModel> clazz = obj instanceof RealmObjectProxy ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(Dimensions.class)) {
            return com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, (Dimensions) obj, cache);
        } else if (clazz.equals(FilterLocation.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, (FilterLocation) obj, cache);
        } else if (clazz.equals(Filter.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, (Filter) obj, cache);
        } else if (clazz.equals(Transport.class)) {
            return com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insertOrUpdate(realm, (Transport) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache is shared by the first object and the rest of the iterator
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Follows the same pattern as the insert overload for collections. An empty collection
        // does nothing, and the first element's class selects the proxy for all remaining
        // elements.
        if (iterator.hasNext()) {
            object = iterator.next();
            Class<RealmModel> clazz = object instanceof RealmObjectProxy ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(Dimensions.class)) {
                com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, (Dimensions) object, cache);
            } else if (clazz.equals(FilterLocation.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, (FilterLocation) object, cache);
            } else if (clazz.equals(Filter.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, (Filter) object, cache);
            } else if (clazz.equals(Transport.class)) {
                com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insertOrUpdate(realm, (Transport) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only the elements left after the first reach the proxy's iterator form, and the
            // cache filled by the first call goes with them.
            if (iterator.hasNext()) {
                if (clazz.equals(Dimensions.class)) {
                    com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FilterLocation.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Filter.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Transport.class)) {
                    com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Here the class comes from the caller, not from an object, so checkClass validates it
        // before the chain. The update flag is passed to the proxy unchanged.
        checkClass(clazz);

        if (clazz.equals(Dimensions.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FilterLocation.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Filter.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Transport.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Same dispatch as the JSON object path, but there is no update flag, and the reader is
        // handed to the proxy at its current position.
        checkClass(clazz);

        if (clazz.equals(Dimensions.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FilterLocation.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Filter.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Transport.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass without the instanceof test used in the copy and insert paths, so
        // the argument is expected to be a proxy instance. An unmanaged model object would resolve
        // to its own parent class instead.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Dimensions.class)) {
            // Each proxy is called with 0 as the starting depth and the caller's maxDepth as the
            // limit. The cache is shared so an object met twice during the copy can be looked up
            // again.
            return clazz.cast(com_brinodex_dispetcherdriver_Models_DimensionsRealmProxy.createDetachedCopy((Dimensions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FilterLocation.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterLocationRealmProxy.createDetachedCopy((FilterLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Filter.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_FilterRealmProxy.createDetachedCopy((Filter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Transport.class)) {
            return clazz.cast(com_brinodex_dispetcherdriver_filter_kt_service_TransportRealmProxy.createDetachedCopy((Transport) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public  <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // None of the four model classes is embedded. A class outside the module throws rather
        // than returning false, so callers cannot use this method to probe unknown classes.
        if (clazz.equals(Dimensions.class)) {
            return false;
        } else if (clazz.equals(FilterLocation.class)) {
            return false;
        } else if (clazz.equals(Filter.class)) {
            return false;
        } else if (clazz.equals(Transport.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is taken from the managed object's superclass, the same way as in
        // createDetachedCopy.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Because none of the four classes is embedded, every branch throws. The not-embedded
        // exception carries the fully qualified name of the matched class, so this method never
        // returns normally.
        if (clazz.equals(Dimensions.class)) {
            throw getNotEmbeddedClassException("com.brinodex.dispetcherdriver.Models.Dimensions");
        } else if (clazz.equals(FilterLocation.class)) {
            throw getNotEmbeddedClassException("com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation");
        } else if (clazz.equals(Filter.class)) {
            throw getNotEmbeddedClassException("com.brinodex.dispetcherdriver.filter_kt.service.Filter");
        } else if (clazz.equals(Transport.class)) {
            throw getNotEmbeddedClassException("com.brinodex.dispetcherdriver.filter_kt.service.Transport");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }



    @Override
    public boolean transformerApplied() {
        // Returns a constant true; nothing here inspects the model classes, so the answer is the
        // same for every class in this module.
        return true;
    }
}
