package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Edit of the work favourite, logged on "pickup_destination".
 */
object FavouriteWorkEditSelected :
    AnalyticsEvent(name = "favourite_work_edit_selected", currentScreen = "pickup_destination")
