/*
 * Function object that builds the REFRESH_TOKEN Retrofit client through RetrofitClient.getClient.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import retrofit2.Retrofit

internal object RefreshTokenClientInitializer : (() -> Retrofit) {
    override fun invoke() = RetrofitClient.getClient(RetrofitClient.RetrofitClientType.REFRESH_TOKEN)
}
