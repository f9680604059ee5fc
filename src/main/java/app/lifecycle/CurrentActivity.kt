package app.lifecycle

import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity in front, as the tracker last saw it; null when none is tracked.
 */
fun ActivityLifecycleTracker.getCurrentActivity(): AppCompatActivity? = currentActivity

/**
 * The activity in front, or the application when no activity is tracked.
 */
fun ActivityLifecycleTracker.getCurrentContext(): ContextWrapper = currentContext
