/*
 * Declares one method taking a non-null DriverType value.
 */
package com.brinodex.dispetcherdriver;

import org.jetbrains.annotations.NotNull;

public interface TransofrmScreenI {
    void makeTransform(@NotNull DriverType driverType);
}
