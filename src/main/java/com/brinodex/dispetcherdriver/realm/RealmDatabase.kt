/*
 * Keeps three separate Realm files: the driver's own filter, another driver's filter and trips.
 * All three are built from one base that uses schema version 6 and `RealmMigration`, and each adds
 * a module that limits its classes. The configurations are built once, when the object is first
 * used. Callers get a new instance from each accessor and must close it. `clearUserData` empties
 * all three files.
 */
package com.brinodex.dispetcherdriver.realm

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmDatabase {

    private const val FilterFileName = "filter.realm"
    private const val AnotherDriverFilterFileName = "driver_another_filter.realm"
    private const val TripFileName = "trip.realm"

    /**
     * Raising this version requires a matching step in `RealmMigration`. Every file runs that same
     * migration.
     */
    private fun defaultConfiguration() = RealmConfiguration.Builder()
        .schemaVersion(6)
        .migration(RealmMigration())

    /**
     * Both filter files share the same module and schema and differ only in file name.
     */
    private fun getFilterConfiguration(myFilter: Boolean) = defaultConfiguration()
        .name(if(myFilter) FilterFileName else AnotherDriverFilterFileName)
        .addModule(FilterRealmModule())

    private fun getTripConfiguration() = defaultConfiguration()
        .name(TripFileName)
        .addModule(TripRealmModule())

    private val filterConfiguration = getFilterConfiguration(true).build()
    private val anotherDriverFilterConfiguration = getFilterConfiguration(false).build()
    private val tripConfiguration = getTripConfiguration().build()

    fun filterInstance() = Realm.getInstance(filterConfiguration)
    fun anotherDriverFilterInstance() = Realm.getInstance(anotherDriverFilterConfiguration)
    fun tripInstance() = Realm.getInstance(tripConfiguration)

    fun clearUserData() {
        // The deletes run as asynchronous transactions, so the data may still be there when this
        // method returns.
        filterInstance().use { it.executeTransactionAsync { r -> r.deleteAll() } }
        anotherDriverFilterInstance().use { it.executeTransactionAsync { r -> r.deleteAll() } }
        tripInstance().use { it.executeTransactionAsync { r -> r.deleteAll() } }
    }
}
