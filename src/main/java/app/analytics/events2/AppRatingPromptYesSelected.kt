package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The passenger agreed to rate the app in the store.
 */
object AppRatingPromptYesSelected :
    AnalyticsEvent(actionName = "app_rating_prompt_yes_selected", screenName = "app_rating_prompt")
