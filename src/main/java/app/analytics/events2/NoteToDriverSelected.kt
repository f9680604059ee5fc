package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Logged on the "booking" screen when the note to the driver is opened.
 */
object NoteToDriverSelected :
    AnalyticsEvent(actionName = "note_to_driver_selected", screenName = "booking")
