// Stand-in for com.stripe.android.TokenCallback (Stripe Android SDK 8.x).
package com.stripe.android;

import androidx.annotation.NonNull;

import com.stripe.android.model.Token;

/**
 * The answer to Stripe.createToken.
 */
public interface TokenCallback {

    void onError(@NonNull Exception error);

    void onSuccess(@NonNull Token token);
}
