// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls; Google Pay is never ready here and no payment data is produced.
package com.google.android.gms.wallet;

import android.content.Intent;
import androidx.annotation.Nullable;

/** Payment data as Google Pay's JSON. */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * The payment data an activity result carries. Without Google Pay no result ever carries
     * any, so this is always null.
     */
    @Nullable
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
