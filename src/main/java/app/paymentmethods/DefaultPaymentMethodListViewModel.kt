/*
 * Sets up the payment method list for a screen that lists and manages methods rather than picking
 * one. It passes NoOpAction as the selection callback and reports isSelectable as false. It wraps
 * the add-card and card-actions navigation functions as lambdas for the base class. Each hook that
 * the base class or the screen calls sends one fixed analytics event to trackAsync through
 * analyticsRouter.
 */
package app.paymentmethods

import android.app.Application
import app.analytics.events.AddPaymentMethodSelectedEvent
import app.analytics.events.PaymentMethodDeletedEvent
import app.analytics.events2.PaymentMethodSelected as PaymentMethodSelectedEvent
import app.analytics.events2.PaymentMethodsViewed as PaymentMethodsViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.GoToAddCardFunction
import app.booking.bindings.GoToCreditCardActionsFunction
import app.booking.bindings.OnPaymentMethodsDismissFunction
import app.configuration.ConfigurationRepository
import app.payment.SetDefaultPaymentMethodUseCase
import app.ui.trackAsync
import bt.EventTracker
import app.payment.methods.FetchPaymentMethodsUseCase

class DefaultPaymentMethodListViewModel(
    application: Application,
    router: TrackEventDelegateUseCaseImpl,
    getPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    paymentNavigator: SetDefaultPaymentMethodUseCase,
    eventTracker: EventTracker,
    onAddCreditCard: GoToAddCardFunction,
    onPaymentsDismiss: OnPaymentMethodsDismissFunction,
    onCardMoreClick: GoToCreditCardActionsFunction,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    getPaymentMethodsUseCase,
    paymentNavigator,
    eventTracker,
    NoOpAction,
    onPaymentsDismiss,
    { onAddCreditCard() },
    { onCardMoreClick(it) },
    configurationRepository,
) {
    // Exposes the injected delegate only through its TrackAnalyticsEventUseCase type, which each
    // override passes to trackAsync.
    val analyticsRouter: TrackAnalyticsEventUseCase = router

    override fun isSelectable(): Boolean {
        return false
    }

    override fun trackAddCreditCardClick() {
        trackAsync(analyticsRouter, AddPaymentMethodSelectedEvent)
    }

    // The base refresh calls this before loading starts, so every refresh records one
    // PaymentMethodsViewed event.
    override fun showLoading() {
        trackAsync(analyticsRouter, PaymentMethodsViewedEvent)
    }

    override fun onDeleteCardClick() {
        trackAsync(analyticsRouter, PaymentMethodDeletedEvent)
    }

    override fun onSettingsClick() {
        trackAsync(analyticsRouter, PaymentMethodSelectedEvent)
    }
}
