// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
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

    private static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    /** The payment data an activity result carries; null when it carries none. */
    @Nullable
    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    /** Puts this payment data into an activity result, where getFromIntent finds it. */
    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA, json);
    }

    public String toJson() {
        return json;
    }
}
