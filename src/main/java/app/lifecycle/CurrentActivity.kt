package app.lifecycle

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity in front, as the tracker last saw it; null when none is tracked.
 */
fun ActivityLifecycleTracker.getCurrentActivity(): AppCompatActivity? = currentActivity
