package com.brinodex.dispetcherdriver.BackendInteraction

import com.brinodex.dispetcherdriver.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Retrofit clients for ServerAPI, all posting JSON (Gson) to BuildConfig.BACKEND_URL +
 * "/call/driver/" with RxJava 2 call adapters. SessionInterceptor puts the secure or insecure
 * session cookies into each body and TokenAuthenticator refreshes the tokens on a 401; the calls
 * of the secure and insecure clients are also reported through LogInterceptor, which posts with
 * the plain log client.
 */
object RetrofitClient {

    enum class RetrofitClientType { SECURE, INSECURE, PUSH, REFRESH_TOKEN }

    val secureClient: Retrofit by lazy(SecureClientInitializer)
    val insecureClient: Retrofit by lazy(InsecureClientInitializer)
    val refreshToken: Retrofit by lazy(RefreshTokenClientInitializer)
    val pushClient: Retrofit by lazy(PushClientInitializer)
    val logClient: Retrofit by lazy { build(OkHttpClient.Builder()) }

    fun getClient(type: RetrofitClientType): Retrofit = build(httpClient(type))

    /**
     * For long polls: the call may take up to timeoutSeconds.
     */
    fun getConfigurableClient(type: RetrofitClientType, timeoutSeconds: Long): Retrofit =
        build(httpClient(type).readTimeout(timeoutSeconds, TimeUnit.SECONDS))

    private fun httpClient(type: RetrofitClientType): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        when (type) {
            RetrofitClientType.SECURE, RetrofitClientType.INSECURE -> {
                val secure = type == RetrofitClientType.SECURE
                builder.addInterceptor(SessionInterceptor(secure))
                    .addInterceptor(LogInterceptor())
                    .authenticator(TokenAuthenticator(secure))
            }
            RetrofitClientType.PUSH -> builder.addInterceptor(SessionInterceptor(true))
            RetrofitClientType.REFRESH_TOKEN -> Unit
        }
        return builder
    }

    private fun build(client: OkHttpClient.Builder): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BACKEND_URL + "/call/driver/")
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
