/*
 * Singleton AnalyticsEvent built with onboarding_terms_conditions_viewed and
 * onboarding_terms_conditions.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingTermsConditionsViewedEvent :
    AnalyticsEvent("onboarding_terms_conditions_viewed", "onboarding_terms_conditions")
