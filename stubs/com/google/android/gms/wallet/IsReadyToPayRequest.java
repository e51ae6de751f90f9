// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Pay,
// play-services-wallet): keeps the request JSON the app builds.
package com.google.android.gms.wallet;

/**
 * A readiness request in the Google Pay API JSON format.
 */
public final class IsReadyToPayRequest {

    final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
