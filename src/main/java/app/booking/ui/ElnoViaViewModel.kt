/*
 * Adapts the payment-method list screen model by forwarding its dependencies to
 * PaymentMethodListViewModel, with paymentNavigator as the payment-method fetcher. Every method is
 * selectable, and card deletion and add-card tracking do nothing. The settings click and the
 * loading state become analytics events sent through trackAsync with the navigator tracker.
 */
package app.booking.ui

import android.app.Application
import bt.EventTracker
import app.analytics.events2.PaymentMethodSelected
import app.analytics.events2.PaymentMethodsViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.DismissPaymentSelectorRef2
import app.booking.bindings.GoToAddCreditCardRef2
import app.booking.bindings.GoToCreditCardActionsRef2
import app.booking.bindings.OnPaymentMethodSelectedRef
import app.configuration.ConfigurationRepository
import app.payment.BookingPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator
import app.paymentmethods.PaymentMethodListViewModel
import app.ui.trackAsync

class ElnoViaViewModel constructor(
    application: Application,
    navigatorUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    paymentNavigator: PaymentNavigator,
    paymentMethodUseCase: BookingPaymentMethodUseCase,
    eventTracker: EventTracker,
    onPaymentMethodSelected: OnPaymentMethodSelectedRef,
    dismissPaymentSelector: DismissPaymentSelectorRef2,
    goToAddCreditCard: GoToAddCreditCardRef2,
    goToCreditCardActions: GoToCreditCardActionsRef2,
    configurationRepository: ConfigurationRepository
): PaymentMethodListViewModel(
    application, getPaymentMethodsUseCase = paymentNavigator,
    paymentMethodUseCase, eventTracker, onPaymentMethodSelected, dismissPaymentSelector,
    goToAddCreditCard, goToCreditCardActions, configurationRepository
) {
    /**
     * Always true, so every listed payment method can be chosen.
     */
    override fun isSelectable(): Boolean {
        return true
    }

    /**
     * Left empty: deleting a card does nothing from this screen.
     */
    override fun onDeleteCardClick() {
    }

    override fun onSettingsClick() {
        // Records PaymentMethodSelected through navigator; a settings click does nothing else
        // here.
        trackAsync(navigator, PaymentMethodSelected)
    }

    override fun trackAddCreditCardClick() {}

    /**
     * Exposes the injected booking-creation-context tracker as the TrackAnalyticsEventUseCase type
     * passed to trackAsync.
     */
    val navigator: TrackAnalyticsEventUseCase = navigatorUseCase

    override fun showLoading() {
        // Tracks PaymentMethodsViewed whenever the base class calls showLoading; no loading UI is
        // set here.
        trackAsync(navigator, PaymentMethodsViewed)
    }
}
