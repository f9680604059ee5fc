/*
 * Singleton AnalyticsEvent built with onboarding_payment_methods_native_selected and
 * onboarding_payment_methods.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingPaymentMethodsNativeSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_native_selected", "onboarding_payment_methods")
