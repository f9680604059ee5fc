package app.navigation5

import android.app.Application

/**
 * What the ride tracking coordinator needs to know of the installed app.
 */
class AppInfo(private val application: Application) {

    /** The package name the app is installed under, which the stores and settings know it by. */
    fun getApplicationId(): String = application.packageName
}
