// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (Google Pay,
// play-services-wallet): keeps the request JSON the app builds.
package com.google.android.gms.wallet;

/**
 * A payment request in the Google Pay API JSON format.
 */
public final class PaymentDataRequest {

    final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
