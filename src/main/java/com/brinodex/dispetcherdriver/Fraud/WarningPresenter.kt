/*
 * Checks on the given lifecycle scope whether the backend still reports a fraud status, and closes
 * the warning screen when it does not.
 */
package com.brinodex.dispetcherdriver.Fraud

import androidx.lifecycle.LifecycleCoroutineScope

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WarningPresenter(private val activity: WarningContract.View
) : BaseMvpPresenterImpl<WarningContract.View>(), WarningContract.Presenter {
    /**
     * Throws if no view is attached, because of the !!.
     */
    override fun getDriverName(): String = mView?.getDriverName()!!

    override fun checkBannedStatus(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        lifecycleCoroutineScope.launch {
            val response = try {
                withContext(Dispatchers.IO){
                    APIUtils.getAPIService(true).getMainMenuData()
                }
            } catch (e: Exception) {
                // A failed request leaves the screen open until the next onStart check.
                return@launch
            }
            val data: MainMenuData? = response.data
            val status = data?.fraudStatus

            // Both a null data and a null fraudStatus count as unbanned; any non-null status keeps
            // the screen open.
            if (status == null) {
                activity.closeOnUnban()
            }
        }
    }
}
