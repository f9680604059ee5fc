package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The passenger declined to rate the app in the store.
 */
object AppRatingPromptNoSelected :
    AnalyticsEvent(actionName = "app_rating_prompt_no_selected", screenName = "app_rating_prompt")
