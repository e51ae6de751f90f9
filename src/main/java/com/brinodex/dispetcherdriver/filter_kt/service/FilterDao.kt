/*
 * Reads and writes Transport records in the Realm passed to the constructor, matching them by
 * transportId. Queries run synchronously and return live results. The write methods use
 * executeTransactionAsync, so their changes show up only after the background transaction commits.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import io.realm.Realm
import io.realm.RealmResults

class FilterDao(private val realm: Realm) {

    // Returns the transports with the given ids, or all transports when no id list is given
    fun getAllTransports(transportIdList: ArrayList<Int>? = null): RealmResults<Transport> {
        var results: RealmResults<Transport>? = null

        // The id list is copied into an Array<Int?> because the in() query takes an array, and the
        // results are sorted by transportId.
        transportIdList?.let { list ->
            val listArray: Array<Int?> = Array(list.size) { null }

            for (i in 0 until list.size) {
                listArray[i] = list[i]
            }

            results = realm.where(Transport::class.java)
                .`in`("transportId", listArray)
                .sort("transportId")
                .findAll()
        }

        // Reached only when no id list was passed, so every transport is returned.
        if (results == null) {
            results = realm.where(Transport::class.java).sort("transportId").findAll()
        }

        return results!!
    }

    fun saveAllFiltersFromJson(filterArrayJson: String, onSuccess: Realm.Transaction.OnSuccess, onError: Realm.Transaction.OnError) {
        realm.executeTransactionAsync({realm -> realm.createOrUpdateAllFromJson(Transport::class.java, filterArrayJson)}, onSuccess, onError)
    }

    fun saveAllFilters(newTransports:ArrayList<Transport>, onSuccess: Realm.Transaction.OnSuccess, onError: Realm.Transaction.OnError) {
        realm.executeTransactionAsync({realm -> realm.insertOrUpdate(newTransports)}, onSuccess, onError)
    }

    fun getFilter(id: Int): Transport? {
        return realm.where(Transport::class.java).equalTo("transportId", id).findFirst()
    }

    fun activate(filterId: Int){
        // No callbacks are passed here, and an unknown id is skipped silently by the safe call.
        realm.executeTransactionAsync {
            val transport = it.where(Transport::class.java).equalTo("transportId", filterId).findFirst()
            transport?.isActive = true
        }
    }
}
