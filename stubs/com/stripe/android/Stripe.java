// Stand-in for com.stripe.android.Stripe (Stripe Android SDK 8.x): a billing service, so card
// tokens are refused as unpaid unless a test's own call sets a token to hand out.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

/**
 * Turns a card into a token, answering on the main looper.
 */
public class Stripe {

    private static volatile String testTokenId = null;

    public Stripe(Context context, String publishableKey) {
    }

    /**
     * For tests only: the token id that createToken hands out from now on; null (the default)
     * makes every request fail as unpaid.
     */
    public static void setTestTokenId(String tokenId) {
        testTokenId = tokenId;
    }

    public void createToken(Card card, TokenCallback callback) {
        String tokenId = testTokenId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (tokenId == null) {
                callback.onError(new Exception("Card payment declined: not paid"));
            } else {
                callback.onSuccess(new Token(tokenId));
            }
        });
    }
}
