package webcontent

import app.lifecycle2.ActivityLifecycleTracker

/**
 * Loads the pages of the in-app web screen. A page is loaded only while the app is in the
 * foreground, as the lifecycle tracker reports it, so no page opens behind the user's back.
 */
class WebPageLoader(
    private val lifecycleTracker: ActivityLifecycleTracker
) {

    /** Whether a page may be loaded now: true once the app has come to the foreground. */
    fun canLoad(): Boolean = !lifecycleTracker.inBackground.get()
}
