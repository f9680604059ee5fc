/*
 * Singleton AnalyticsEvent built with onboarding_payment_methods_existing_card_selected and
 * onboarding_payment_methods.
 */
package app.analytics.events3

import app.analytics.AnalyticsEvent

object OnboardingPaymentMethodsExistingCardSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_existing_card_selected", "onboarding_payment_methods")
