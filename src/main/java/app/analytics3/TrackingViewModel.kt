/*
 * Adapts PaymentMethodListViewModel by feeding its constructor the injected use cases and
 * navigation refs, and by overriding its hooks. The aliased FetchPaymentMethodsUseCase goes to
 * getPaymentMethodsUseCase, while bookingPaymentMethodUseCase goes to the paymentNavigator
 * parameter. The completion, add-card and card-more callbacks are lambdas that invoke their refs,
 * and the selection ref is passed as is. Of the overrides, two send analytics events, two do
 * nothing, and isSelectable always returns true.
 */
package app.analytics3

import android.app.Application
import app.analytics.events2.PairPayPaymentMethodsSelected
import app.analytics.events2.PaymentMethodsViewedPairPayOfferScreen
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.DismissPaymentSelectorRef
import app.booking.bindings.GoToAddCreditCardRef
import app.booking.bindings.GoToCreditCardActionsRef
import app.booking.bindings.PaymentSelectedRef2
import app.configuration.ConfigurationRepository
import app.payment.BookingPaymentMethodUseCase
import app.paymentmethods.PaymentMethodListViewModel
import app.ui.trackAsync
import bt.EventTracker
import app.payment.methods.FetchPaymentMethodsUseCase as PaymentNavigator

class TrackingViewModel(
    application: Application,
    trackEventDelegate: TrackEventDelegateUseCaseImpl,
    paymentNavigator: PaymentNavigator,
    bookingPaymentMethodUseCase: BookingPaymentMethodUseCase,
    eventTracker: EventTracker,
    paymentSelectedBeforeResumeRef: PaymentSelectedRef2,
    dismissPaymentSelectorRef: DismissPaymentSelectorRef,
    goToAddCreditCardRef: GoToAddCreditCardRef,
    goToCreditCardActionsRef: GoToCreditCardActionsRef,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application = application,
    getPaymentMethodsUseCase = paymentNavigator,
    paymentNavigator = bookingPaymentMethodUseCase,
    eventTracker = eventTracker,
    onPaymentMethodSelected = paymentSelectedBeforeResumeRef,
    onPaymentCompleted = { dismissPaymentSelectorRef() },
    onAddCreditCard = { goToAddCreditCardRef() },
    onCardMoreClick = { goToCreditCardActionsRef(it) },
    configurationRepository = configurationRepository
) {
    // Held as the interface type, so the overrides use only the tracking API that trackAsync
    // takes.
    private val tracker: TrackAnalyticsEventUseCase = trackEventDelegate

    override fun isSelectable() = true

    override fun trackAddCreditCardClick() {
        // nothing to do here.
    }

    override fun onDeleteCardClick() {
        // Sends PairPayPaymentMethodsSelected each time this hook runs.
        trackAsync(tracker, PairPayPaymentMethodsSelected)
    }

    override fun onSettingsClick() {
        // nothing to do here.
    }

    override fun showLoading() {
        trackAsync(tracker, PaymentMethodsViewedPairPayOfferScreen)
    }
}
