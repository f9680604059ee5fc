/*
 * Makes the pause and save-state callbacks final no-ops, so subclasses implement only the other
 * lifecycle events.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle

abstract class BaseActivityLifecycleCallbacks :
    ActivityLifecycleTracker {

    final override fun onActivityPaused(activity: Activity) {
        Unit
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Unit
    }
}
