package resources

import androidx.annotation.StringRes
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentContext

/**
 * Resolves string resources for view models against the activity in front (the application when
 * none is), so texts follow the language the passenger chose in the app.
 */
class StringResolver(private val contextProvider: ActivityLifecycleTracker) {

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        contextProvider.getCurrentContext().getString(resId, *formatArgs)
}
