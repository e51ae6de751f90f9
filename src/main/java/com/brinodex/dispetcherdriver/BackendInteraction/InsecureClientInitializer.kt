/*
 * Function object that builds the INSECURE Retrofit client through RetrofitClient.getClient.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import retrofit2.Retrofit

internal object InsecureClientInitializer : (() -> Retrofit) {
    override fun invoke() = RetrofitClient.getClient(RetrofitClient.RetrofitClientType.INSECURE)
}
