/*
 * Builds ServerAPI Retrofit service proxies, each backed by a different RetrofitClient instance:
 * secure or insecure, refresh-token, push, log, or one with a caller-chosen type and timeout.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

object APIUtils {

    fun getAPIService(secure: Boolean = true): ServerAPI {
        return if (secure)
            RetrofitClient.secureClient.create(ServerAPI::class.java)
        else
            RetrofitClient.insecureClient.create(ServerAPI::class.java)
    }

    fun getRefreshTokenService(): ServerAPI {
        return RetrofitClient.refreshToken.create(ServerAPI::class.java)
    }

    fun getPushService(): ServerAPI {
        return RetrofitClient.pushClient.create(ServerAPI::class.java)
    }

    /**
     * The timeout in seconds and client type go to RetrofitClient.getConfigurableClient, and the
     * service is created from the client it returns.
     */
    fun getConfigurableService(type: RetrofitClient.RetrofitClientType, timeoutSeconds: Long): ServerAPI {
        return RetrofitClient.getConfigurableClient(type, timeoutSeconds).create(ServerAPI::class.java)
    }

    fun getLogService(): ServerAPI {
        return RetrofitClient.logClient.create(ServerAPI::class.java)
    }
}
