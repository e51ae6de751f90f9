/*
 * Declares an empty public class with no fields or methods.
 */
package com.brinodex.dispetcherdriver;

public class DataBindingTriggerClass {}
