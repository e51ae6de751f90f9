// Stand-in for com.stripe.android.model.Token (Stripe Android SDK 8.x).
package com.stripe.android.model;

/**
 * A card token, known by its id.
 */
public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
