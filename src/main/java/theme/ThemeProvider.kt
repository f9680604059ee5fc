package theme

import app.lifecycle.ActivityLifecycleTracker

/**
 * The theme of the activity in front, as the trip screens read it.
 */
class ThemeProvider(private val contextProvider: ActivityLifecycleTracker)
