// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
package com.google.android.gms.wallet;

/** A readiness question to Google Pay, as the JSON request it was built from. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
