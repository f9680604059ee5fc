/*
 * Acts as a payment method list view model that forwards its dependencies to
 * PaymentMethodListViewModel and wraps the add-card alternative reference in a lambda that calls
 * it. It overrides a few parent hooks: selection is always allowed, three click and tracking hooks
 * are empty, and loading is replaced by an analytics event.
 */
package app.launch

import android.app.Application
import app.analytics.events2.PaymentMethodsViewedDeliveryForm
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CreditCardActionsHandler
import app.booking.bindings.GoToAddCreditCardAltRef
import app.booking.bindings.PaymentDismissedRef
import app.booking.bindings.PaymentSelectedRef
import app.configuration.ConfigurationRepository
import app.payment.BookingPaymentMethodUseCase
import app.paymentmethods.PaymentMethodListViewModel
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentMethodsNavigator
import bt.EventTracker as PaymentMethodsEventTracker
import app.ui.trackAsync

class LaunchActivity(
    application: Application,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    navigator: PaymentMethodsNavigator,
    paymentSource: BookingPaymentMethodUseCase,
    eventLogger: PaymentMethodsEventTracker,
    paymentSelectedRef: PaymentSelectedRef,
    paymentDismissedRef: PaymentDismissedRef,
    goToAddCreditCardAltRef: GoToAddCreditCardAltRef,
    creditCardActionsHandler: CreditCardActionsHandler,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    navigator,
    paymentSource,
    eventLogger,
    paymentSelectedRef,
    paymentDismissedRef,
    { goToAddCreditCardAltRef() },
    creditCardActionsHandler,
    configurationRepository,
) {

    // The delegate implementation is held through the TrackAnalyticsEventUseCase type, which is
    // what showLoading passes to trackAsync.
    private val track: TrackAnalyticsEventUseCase = trackEventDelegateUseCase

    // Reports true unconditionally, whatever the parent asks it about.
    override fun isSelectable(): Boolean = true

    // Left empty, as are onDeleteCardClick and onSettingsClick, so the parent's calls to these
    // hooks have no effect here.
    override fun trackAddCreditCardClick() {
        Unit
    }

    // No loader is shown; each call hands PaymentMethodsViewedDeliveryForm to trackAsync with the
    // tracking use case.
    override fun showLoading() {
        trackAsync(track, PaymentMethodsViewedDeliveryForm)
    }

    override fun onDeleteCardClick() {
        Unit
    }

    override fun onSettingsClick() {
        Unit
    }

}
