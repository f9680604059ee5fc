/*
 * Turns per-activity lifecycle callbacks into app-level start, resume, pause and stop events for
 * one LifecycleListener. Two atomic counters track started and resumed activities, and two flags
 * decide when a count crossing zero or one is reported. Stop is reported only after pause has set
 * inBackground, and a start is reported only after a stop has re-armed startPending.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(callbacks: NetworkCallbacks) :
    Application.ActivityLifecycleCallbacks {
    val callbacks: LifecycleListener = callbacks
    /**
     * Number of activities currently resumed; moves on every resume and pause.
     */
    val resumedCount = AtomicInteger(0)
    /**
     * Number of activities currently started; moves on every start and stop.
     */
    val startedCount = AtomicInteger(0)
    /**
     * True until the first resume, and again after the last pause; getAndSet lets only one caller
     * change it and fire the event.
     */
    val inBackground = AtomicBoolean(true)
    /**
     * Armed at first and after each reported stop, so onAppStarted fires once per return to the
     * foreground.
     */
    val startPending = AtomicBoolean(true)
    override fun onActivityStopped(activity: Activity) {
        val count = startedCount.decrementAndGet()
        if (count == 0 && inBackground.get()) {
            callbacks.onAppStopped()
            startPending.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        val count = startedCount.incrementAndGet()
        // Example: from a fresh tracker, the first start makes count 1 and clears startPending, so
        // onAppStarted fires; a second start makes count 2 and fires nothing.
        if (count == 1 && startPending.getAndSet(false)) {
            callbacks.onAppStarted()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val count = resumedCount.decrementAndGet()
        if (count == 0 && !inBackground.getAndSet(true)) {
            callbacks.onAppPaused()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        val count = resumedCount.incrementAndGet()
        if (count == 1 && inBackground.getAndSet(false)) {
            callbacks.onAppResumed()
        }
    }

    interface LifecycleListener {
        fun onAppStarted()
        fun onAppPaused()
        fun onAppResumed()
        fun onAppStopped()
    }
}
