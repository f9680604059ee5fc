/*
 * Singleton AnalyticsEvent built with onboarding_payment_methods_skip_selected and
 * onboarding_payment_methods.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingPaymentMethodsSkipSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_skip_selected", "onboarding_payment_methods")
