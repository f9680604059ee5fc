/*
 * Bundles an AppInfo and a preference storage so they are passed as one value.
 */
package app.navigation5

import app.storage.PreferenceStorage as Preferences

class LauncherDependencies(
    val appInfo: AppInfo,
    val preferences: Preferences
)
