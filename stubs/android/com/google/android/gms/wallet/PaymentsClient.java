// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A client of Google Pay in one environment. */
public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /** Ready only while a test has set the wallet ready. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.paymentData != null);
    }

    /** The wallet's payment data, as the payment sheet returns it once the user pays; fails while not ready. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String data = Wallet.paymentData;
        if (data == null) {
            return Tasks.forException(new IllegalStateException(
                    "Google Pay is not available (environment " + options.getEnvironment() + ")"));
        }
        return Tasks.forResult(PaymentData.fromJson(data));
    }
}
