/*
 * Two modes passed to the driver view through setupType.
 */
package com.brinodex.dispetcherdriver.DriverAnothers

enum class Type {
    CALL, EDIT
}
