// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls; Google Pay is never ready here and no payment data is produced.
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
