package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The store's rating flow was launched.
 */
object AppRatingPromptTriggerSucceeded :
    AnalyticsEvent(actionName = "app_rating_prompt_trigger_succeeded", screenName = "app_rating_prompt")
