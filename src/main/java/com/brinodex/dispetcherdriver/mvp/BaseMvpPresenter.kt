/*
 * Presenters hold a view between attachView and detachView.
 */
package com.brinodex.dispetcherdriver.mvp

interface BaseMvpPresenter<V : BaseMvpView> {
    fun attachView(view: V)
    fun detachView()
}
