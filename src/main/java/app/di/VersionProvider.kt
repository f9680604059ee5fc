package app.di

import app.info.AppInfo

/**
 * Supplies the installed app's version name on every call, for the version header of API calls.
 */
class VersionProvider(private val appInfo: AppInfo) : () -> String {

    override fun invoke(): String {
        return appInfo.versionName
    }
}
