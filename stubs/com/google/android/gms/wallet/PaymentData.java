// Stand-in for com.google.android.gms.wallet.PaymentData (Google Pay, play-services-wallet): the
// payment result JSON, carried to the app in the activity result intent.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * The chosen payment method and its token, in the Google Pay API JSON format.
 */
public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
