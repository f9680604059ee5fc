/*
 * Singleton AnalyticsEvent built with onboarding_terms_conditions_selected and
 * onboarding_terms_conditions.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingTermsConditionsSelectedEvent :
    AnalyticsEvent("onboarding_terms_conditions_selected", "onboarding_terms_conditions")
