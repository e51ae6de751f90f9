/*
 * Holds one card's kind, fixed when the card is built.
 */
package com.brinodex.dispetcherdriver;

public class CustomCard {

    CustomCardType type;

    CustomCard(CustomCardType type) {

        this.type = type;
    }

}
