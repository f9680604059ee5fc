/*
 * Lifecycle callbacks that also expose the current activity, a context that is never null, and the
 * application.
 */
package app.lifecycle

import android.app.Application
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

interface ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    val currentActivity: AppCompatActivity?
    val currentContext: ContextWrapper
    val application: Application
}
