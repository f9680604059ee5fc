// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
package com.google.android.gms.wallet;

/** A request for payment data, as the JSON request it was built from. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
