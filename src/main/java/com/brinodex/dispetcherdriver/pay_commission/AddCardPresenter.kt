/*
 * Declares AddCardPresenter as a class with no members.
 */
package com.brinodex.dispetcherdriver.pay_commission

class AddCardPresenter {

}
