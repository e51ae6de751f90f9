/*
 * Names the two registration kinds, fast and full.
 */
package com.brinodex.dispetcherdriver.authorization.service;

public enum RegisterType {
    fast,
    full
}
