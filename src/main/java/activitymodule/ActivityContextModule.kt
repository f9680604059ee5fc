package activitymodule

import android.app.Activity
import coil.ImageLoader

/**
 * Module instance of an activity component: it holds the activity that the component is built
 * for, and the component hands it to the providers of that activity's screens.
 */
class ActivityContextModule(val activity: Activity) {
    /** The process-wide image loader, created once on first use under [lock] and shared by every screen. */
    companion object {
        @Volatile
        var instance: ImageLoader? = null

        val lock = Any()
    }
}
