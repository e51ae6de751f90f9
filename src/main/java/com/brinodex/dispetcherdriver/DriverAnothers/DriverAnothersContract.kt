/*
 * Declares view callbacks for showing a driver and a Type.
 */
package com.brinodex.dispetcherdriver.DriverAnothers

object DriverAnothersContract {
    interface View {
        fun setupDriverInfo(driver: Driver)
        fun setupType(type: Type)
    }

    interface Presenter

}
