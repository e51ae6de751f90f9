/*
 * Base activity for MVP screens that keeps its presenter tied to its own lifetime: the presenter
 * gets this activity as its view in onCreate and drops it in onDestroy. Each setContentView
 * overload then fills the action bar from getScreenTitle and wires its back button. Any layout
 * whose screen returns one or two titles must contain an actionBar view with those title views.
 */
package com.brinodex.dispetcherdriver.mvp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R

abstract class BaseMvpActivity<V : BaseMvpView, T : BaseMvpPresenter<in V>> : AbstractBaseActivity(),
    BaseMvpView {

    protected abstract var mPresenter: T

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter must already be set when onCreate runs. The cast to V holds only if the
        // subclass implements V.
        mPresenter.attachView(this as V)
    }

    override fun getContext(): Context {
        return this
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setupScreenToolbar(this)
    }


    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupScreenToolbar(this)
    }

    /**
     * If this returns null, the toolbar is left alone. One entry fills firstTitle and two entries
     * fill both titles. Any other size sets no title but still wires the back button.
     */
    protected abstract fun getScreenTitle(context: Context): Array<out String>?

    private fun setupScreenToolbar(context: Context) {
        val titles = getScreenTitle(context)
        titles?.let {
            when (titles.size) {
                1 -> (context as Activity).findViewById<View>(R.id.actionBar)
                    .findViewById<TextView>(R.id.firstTitle).setText(
                        titles[0]
                    )
                2 -> {
                    (context as Activity).findViewById<View>(R.id.actionBar)
                        .findViewById<TextView>(R.id.firstTitle)
                        .setText(titles[0])
                    (context as Activity).findViewById<View>(R.id.actionBar)
                        .findViewById<TextView>(R.id.secondTitle)
                        .setText(titles[1])
                }
            }

            (context as Activity).findViewById<View>(R.id.actionBar)?.let { actionBar ->
                actionBar.findViewById<ImageButton?>(R.id.backButton)?.setOnClickListener {
                    // Calling super here runs AbstractBaseActivity's back handling directly, so
                    // any onBackPressed override in a subclass is skipped.
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
