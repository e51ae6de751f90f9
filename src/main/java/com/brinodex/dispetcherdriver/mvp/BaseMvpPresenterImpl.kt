/*
 * Default presenter that keeps the attached view in mView. Detaching clears the view and disposes
 * all subscriptions in compositeDisposable, so subscriptions added afterwards are disposed at
 * once.
 */
package com.brinodex.dispetcherdriver.mvp

import io.reactivex.disposables.CompositeDisposable

open class BaseMvpPresenterImpl<V : BaseMvpView> : BaseMvpPresenter<V> {

    var mView: V? = null
        protected set

    val compositeDisposable = CompositeDisposable()

    override fun attachView(view: V) {
        mView = view
    }

    override fun detachView() {
        mView = null
        compositeDisposable.dispose()
    }

}
