package com.brinodex.dispetcherdriver.Utils

/**
 * Boxes a value, possibly null, so that each new box is a change for LiveData even when the value
 * is the same.
 */
class Wrapper<T>(val value: T?)
