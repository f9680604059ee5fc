/*
 * Singleton AnalyticsEvent built with onboarding_payment_methods_viewed and
 * onboarding_payment_methods.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingPaymentMethodsViewedEvent :
    AnalyticsEvent("onboarding_payment_methods_viewed", "onboarding_payment_methods")
