package com.brinodex.dispetcherdriver.pay_commission

import android.content.pm.PackageManager
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

/**
 * Keeps the payment screen's transaction and commission models and checks whether an app is
 * installed by asking PackageManager for its package info.
 */
class PayWithLiqPayPresenter: BaseMvpPresenterImpl<PayWithLiqPayContract.View>(), PayWithLiqPayContract.Presenter {
    override lateinit var transactionModel: TransactionModelAssetPayments
    override lateinit var commissionPaymentModel: CommissionPaymentModel

    override fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // For an unknown package this throws NameNotFoundException, which maps to false;
            // reaching the next line means the package exists, and other exceptions propagate.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
