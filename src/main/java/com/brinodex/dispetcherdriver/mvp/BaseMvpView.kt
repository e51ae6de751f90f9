/*
 * Views supply presenters a Context and accept integer error codes.
 */
package com.brinodex.dispetcherdriver.mvp

import android.content.Context

interface BaseMvpView {
    fun getContext(): Context
    fun onError(errorCode: Int)
}
