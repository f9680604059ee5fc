package service

import android.content.Context

/**
 * Tells the installed app's identity, which the store links are built from.
 */
class AppService(private val context: Context) {

    fun getApplicationId(): String = context.packageName
}
