/*
 * Replaces the whole contents of the Realm used for another driver's filters with the given
 * transport list.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import io.realm.Realm

class DriversPresenter : BaseMvpPresenterImpl<DriversAnotherContract.View>(), DriversAnotherContract.Presenter {
    override fun setFiltersToRealm(transportList: List<Transport>) {
            val realm: Realm = RealmDatabase.anotherDriverFilterInstance()
            // deleteAll runs before insert in the same async transaction, so no older records
            // survive. The realm is closed in both the success and error callbacks.
            realm.executeTransactionAsync({
                it.deleteAll()
                it.insert(transportList)
            },{
                realm.close()
            },{
                realm.close()
            })
    }
}
