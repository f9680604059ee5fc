package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The note-to-driver screen was shown.
 */
object NoteToDriverViewed :
    AnalyticsEvent(actionName = "note_to_driver_viewed", screenName = "note_to_driver")
