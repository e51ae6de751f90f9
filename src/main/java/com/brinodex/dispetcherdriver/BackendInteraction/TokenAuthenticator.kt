/*
 * Handles the authentication challenges that OkHttp passes to an Authenticator. It makes a
 * blocking call to the refresh-token service with the stored refresh token and saves the returned
 * tokens in UserInfo. It then rebuilds the failed request's body with fresh session cookies
 * through SessionInterceptor.addSessionToRequest. Returning null tells OkHttp to stop retrying and
 * hand the challenge response to the caller.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.Utils.UserInfo
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import retrofit2.Call

class TokenAuthenticator(private val secureSession: Boolean) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // A null body means either that the refresh failed and the user was logged out, or that
        // the original body could not be parsed. In both cases no retry happens.
        val newRequestBody: RequestBody? = getNewRequestBody(response)
        // The retry is always built as a POST with the rebuilt body.
        return newRequestBody?.let { response.request.newBuilder().post(it).build() }

    }

    private fun getNewRequestBody(response: Response): RequestBody? {
        val postPara =
            hashMapOf(
                "refreshToken" to UserInfo.refreshToken,
                "isMobile" to "true"
            )
        val refreshTokenCall: Call<DataResponse<RefreshTokenData>> =
            APIUtils.getRefreshTokenService().refreshToken(postPara)
        // execute() blocks the OkHttp thread that is handling the challenge until the refresh call
        // finishes.
        val tokenResponse: retrofit2.Response<DataResponse<RefreshTokenData>> =
            refreshTokenCall.execute()
        val refreshTokenResponse = tokenResponse.body()
        val refreshTokenData: RefreshTokenData? = refreshTokenResponse?.data

        // Any error body, meaning a non-success refresh response, logs the user out and abandons
        // the retry.
        if (tokenResponse.errorBody() != null) {
            ApplicationGlobals.getInstance().logoutFromCurrentAccount()
            return null
        } else {
            // If a successful response carries no data, the old tokens stay in place but the
            // request is still rebuilt and retried.
            refreshTokenData?.let {
                UserInfo.authorizationToken = it.token
                UserInfo.insecureAuthorizationToken = it.insecureToken
            }
            val requestName = response.request.url.toString().split("/").last()
            // The body already has a cookies key from the interceptor. put overwrites it with data
            // built after the token update.
            return SessionInterceptor.addSessionToRequest(
                requestName,
                response.request.body,
                secureSession
            )
        }
    }

    data class RefreshTokenData(val token: String, val insecureToken: String)
}
