/*
 * Tracks the AppCompatActivity in front, so that currentContext returns it or falls back to the
 * application. The pre-created, created, started and resumed callbacks overwrite currentActivity,
 * and an activity that is not an AppCompatActivity sets it to null. Stopped only logs. Destroyed
 * clears the activity only if it is still the current one. screenTracker is assigned after
 * construction and is told only about destroyed screens.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.logging.Logging
import app.logging.logTag
import tracking.ScreenTracker

class AppActivityLifecycleCallbacks(
    // currentContext returns either the currentActivity or the application
    override val application: Application
) : BaseActivityLifecycleCallbacks() {

    override var currentActivity: AppCompatActivity? = null
        private set

    override val currentContext: ContextWrapper
        get() = currentActivity ?: application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Created")
        currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Destroyed")
        screenTracker?.trackDestroyed(activity.javaClass.simpleName)
        // When returning from B to A, A's start and resume make A current before B is destroyed,
        // so B's destroy leaves A in place.
        if (currentActivity == activity) {
            Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Activity Context Cleared")
            currentActivity = null
        }
    }

    /**
     * The platform calls this only on API 29 and later.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Pre Created")
        currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityResumed(activity: Activity) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Resumed")
        currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityStarted(activity: Activity) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Started")
        currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityStopped(activity: Activity) {
        Logging.facade.debug(logTag(), "${activity.javaClass.simpleName} Stopped")
    }

    var screenTracker: ScreenTracker? = null
}
