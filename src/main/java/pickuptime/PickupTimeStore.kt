package pickuptime

import app.storage.PreferenceStorage

/**
 * The pickup time kept in the app's preferences.
 */
open class PickupTimeStore(internal val preferences: PreferenceStorage)
