// Stand-in for Google Pay's wallet API (com.google.android.gms.wallet), which no registry serves.
// Only the members the app calls; Google Pay is never ready here and no payment data is produced.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.util.Log;
import com.google.android.gms.tasks.Task;

/** Delivers the outcome of a Google Pay task to an activity. */
public final class AutoResolveHelper {
    private static final String TAG = "AutoResolveHelper";

    private AutoResolveHelper() {
    }

    /**
     * The stand-in's tasks fail and carry no payment data, so no RESULT_OK ever reaches
     * [activity]; the failure is logged with the request code it was started for.
     */
    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        task.addOnFailureListener(activity, e ->
                Log.w(TAG, "Google Pay request " + requestCode + " not resolved", e));
    }
}
