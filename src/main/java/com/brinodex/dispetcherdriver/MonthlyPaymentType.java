package com.brinodex.dispetcherdriver;

/**
 * How the driver pays for the service: a commission per order or a subscription. UserInfo keeps
 * the server's payment model and reads it back by constant name.
 */
public enum MonthlyPaymentType {
    ORDER,
    SUBSCRIPTION
}
