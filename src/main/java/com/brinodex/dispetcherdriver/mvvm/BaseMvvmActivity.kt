/*
 * Base activity for MVVM screens. onCreate gets the view model named by the subclass's generic
 * argument through ViewModelFactory, passing in the intent extras. It then observes that view
 * model's events, so the view model only signals and this activity acts on them.
 */
package com.brinodex.dispetcherdriver.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.tile_menu.viewmodel.StartActivityData
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<T : BaseAndroidViewModel> : AbstractBaseActivity() {

    lateinit var viewModel: T

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model class is taken from the subclass's generic argument
        val viewModelClass = ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>)
        viewModel = ViewModelProvider(this, ViewModelFactory(application, intent.extras))[viewModelClass]
        subscribeUi()
    }

    private fun subscribeUi() {
        viewModel.backButtonEvent.observe(this, Observer { onBackPressed() })
        viewModel.errorEvent.observe(this, Observer { onError(it) })
        viewModel.customErrorEvent.observe(this,
            Observer {
                // A CustomException with neither a title nor a message is shown from its code and
                // action alone. Otherwise the whole exception is passed on.
                if (it.title == null && it.message == null) onError(it.code, it.action)
                else onError(it)
            })
        viewModel.startActivityByIntent.observe(this, Observer { startActivity(it(this)) })
        viewModel.startActivityByData.observe(this, Observer { startActivityByData(it) })
    }

    protected fun startActivityByData(startActivityData: StartActivityData) {

        val (cls, bundle, requestCode, flags) = startActivityData
        val intent = Intent(this, cls)

        intent.addFlags(flags)

        if (bundle != null) intent.putExtras(bundle)

        // A request code makes the launch return a result through startActivityForResult.
        if (requestCode != null) startActivityForResult(intent, requestCode)
        else startActivity(intent)

    }

}
