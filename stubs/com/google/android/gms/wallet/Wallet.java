// Stand-in for com.google.android.gms.wallet.Wallet (Google Pay, play-services-wallet): Google
// Pay needs the Play services app, which isn't here, so the client is the plain PaymentsClient.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Makes a PaymentsClient from the options the app builds.
 */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    /**
     * The Google Pay environment (WalletConstants.ENVIRONMENT_*).
     */
    public static final class WalletOptions {

        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {

            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
