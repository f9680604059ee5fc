package activitymodule

import android.app.Activity

/**
 * Module instance of an activity component: it holds the activity that the component is built
 * for, and the component hands it to the providers of that activity's screens.
 */
class ActivityContextModule(val activity: Activity)
