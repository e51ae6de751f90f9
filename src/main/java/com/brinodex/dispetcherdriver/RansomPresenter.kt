/*
 * Declares RansomPresenter as an empty class with no state or members.
 */
package com.brinodex.dispetcherdriver

class RansomPresenter
