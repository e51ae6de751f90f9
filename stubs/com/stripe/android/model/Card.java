// Stand-in for com.stripe.android.model.Card (Stripe Android SDK 8.x): the card details the app
// passes to Stripe.createToken.
package com.stripe.android.model;

/**
 * A card's number, expiry and CVC.
 */
public class Card {

    final String number;

    final Integer expMonth;

    final Integer expYear;

    final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }
}
