package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The app asked to show the store rating prompt after a trip was rated.
 */
object AppRatingPromptRequested :
    AnalyticsEvent(actionName = "app_rating_prompt_requested", screenName = "app_rating_prompt")
