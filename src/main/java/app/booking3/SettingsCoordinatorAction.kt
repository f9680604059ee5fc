package app.booking3

import app.usersettings.UserSettingsNetworkDataSource

/**
 * The user's settings as the booking screen's history sync reads them, through the settings API.
 */
class SettingsCoordinatorAction(private val userSettingsDataSource: UserSettingsNetworkDataSource)
