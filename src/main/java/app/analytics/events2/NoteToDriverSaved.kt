package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The note to the driver was saved.
 */
object NoteToDriverSaved :
    AnalyticsEvent(actionName = "note_to_driver_saved", screenName = "note_to_driver")
