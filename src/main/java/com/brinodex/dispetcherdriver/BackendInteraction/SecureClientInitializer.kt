/*
 * Function object that builds the SECURE Retrofit client through RetrofitClient.getClient.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import retrofit2.Retrofit

internal object SecureClientInitializer : (() -> Retrofit) {
    override fun invoke() = RetrofitClient.getClient(RetrofitClient.RetrofitClientType.SECURE)
}
