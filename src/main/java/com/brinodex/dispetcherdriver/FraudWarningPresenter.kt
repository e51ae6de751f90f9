/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package com.brinodex.dispetcherdriver

class FraudWarningPresenter
