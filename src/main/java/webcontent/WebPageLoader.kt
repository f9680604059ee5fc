package webcontent

import android.webkit.WebView
import app.lifecycle.ActivityLifecycleTracker

/**
 * Loads the pages of the in-app web screen into a web view made on the activity in front.
 */
class WebPageLoader(
    private val contextProvider: ActivityLifecycleTracker
) {

    /** A web view showing [url]; null when no activity is in front to show it on. */
    fun load(url: String): WebView? {
        val activity = contextProvider.currentActivity ?: return null
        return WebView(activity).apply { loadUrl(url) }
    }
}
