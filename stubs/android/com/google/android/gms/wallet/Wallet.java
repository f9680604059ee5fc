// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
package com.google.android.gms.wallet;

import android.app.Activity;
import androidx.annotation.Nullable;

/** Entry point to Google Pay. */
public final class Wallet {
    /** The payment data of the card the wallet pays with; null while Google Pay is not ready. */
    @Nullable
    static volatile String paymentData;

    private Wallet() {
    }

    /**
     * Only a test calls this: the wallet holds a card and is ready to pay, with [paymentDataJson]
     * (Google Pay's PaymentData JSON, as its payment sheet returns it); null makes it not ready.
     */
    public static void setReadyToPay(@Nullable String paymentDataJson) {
        paymentData = paymentDataJson;
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    /** Options of a payments client: the environment it runs against. */
    public static final class WalletOptions {
        private final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public int getEnvironment() {
            return environment;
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
