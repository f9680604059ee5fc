// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls. Google Pay is not ready to pay unless a test sets the wallet ready
// with the payment data it pays with (Wallet.setReadyToPay); nothing in the app or its start does.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

/** Delivers the outcome of a Google Pay task to an activity. */
public final class AutoResolveHelper {
    /** The result code of a request that failed. */
    public static final int RESULT_ERROR = 1;
    private static final String TAG = "AutoResolveHelper";

    private AutoResolveHelper() {
    }

    /**
     * Once [task] has its payment data, [activity] gets it as Play services hands it back: through
     * its onActivityResult with [requestCode], RESULT_OK and the data in the intent. A failed task
     * is logged with the request code it was started for.
     */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnSuccessListener(activity, paymentData -> {
            Intent data = new Intent();
            paymentData.putIntoIntent(data);
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot deliver the Google Pay result", e);
            }
        });
        task.addOnFailureListener(activity, e ->
                Log.w(TAG, "Google Pay request " + requestCode + " not resolved", e));
    }
}
