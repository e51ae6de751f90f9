/*
 * Fetches order statistics from the backend API on the IO dispatcher and wraps each result in an
 * Outcome, so failures come back as Outcome.Error rather than as thrown exceptions.
 */
package com.brinodex.dispetcherdriver.market_statistics

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarketStatisticsRepository {

    /////////////////////
    //// NETWORK CALLS //
    /////////////////////

    suspend fun getOrderStatisticsInfo(): Outcome<OrderStatisticsInfo> {
        return try {
            Outcome.Success(withContext(Dispatchers.IO) {
                // A null data field throws at this point and is returned as Outcome.Error.
                APIUtils.getAPIService().getOrderStatisticsInfo().data!!
            })
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // error.
            throw e
        } catch (e: Throwable) {
            Outcome.Error(e)
        }
    }


    suspend fun getOrderStatistics(input : OrderStatisticsInput) : Outcome<OrderStatistics>{
        // This method has no separate cancellation branch, so every Throwable, including a null
        // data field, becomes Outcome.Error.
        return try{
            val orderStatistics = withContext(Dispatchers.IO){
                APIUtils.getAPIService().getOrderStatistics(input).data!!
            }
            Outcome.Success(orderStatistics)
        } catch (e : Throwable){
            Outcome.Error(e)
        }
    }

}
