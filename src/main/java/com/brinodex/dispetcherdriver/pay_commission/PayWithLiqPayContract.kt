package com.brinodex.dispetcherdriver.pay_commission

import android.content.pm.PackageManager
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

/**
 * Declares the view and presenter contract for the payment screen: the presenter carries the two
 * models read from the intent and reports whether a package is installed.
 */
object PayWithLiqPayContract {
    interface View: BaseMvpView

    interface Presenter: BaseMvpPresenter<View> {
        var transactionModel: TransactionModelAssetPayments
        var commissionPaymentModel: CommissionPaymentModel
        fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean
    }
}
