/*
 * Subclass of CreditCardActionsViewModel that passes its constructor arguments unchanged to the
 * parent and overrides three logging hooks. Each hook sends one fixed analytics event (delete
 * confirmed, delete selected or edit selected) through trackAsync with the same event logger the
 * parent receives.
 */
package app.base

import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import android.app.Application
import payment.cardactions.CreditCardActionsViewModel
import payment.usecase.DeleteCardUseCase as CardActionsConfig
import app.analytics.events2.PaymentMethodDeleteConfirmSelectedBooking
import app.analytics.events2.PaymentMethodDeleteSelectedBooking
import app.analytics.events2.PaymentMethodEditSelectedBooking
import app.navigation4.GoToEditCardPlaceBookingReference as GoToEditCardGmReference
import app.navigation4.OnCreditCardActionsDismissedPlaceBookingReference as OnCreditCardActionsDismissedGmReference
import app.ui.trackAsync

class AppEventBinder(
    application: Application,
    goBack: OnCreditCardActionsDismissedGmReference,
    goToEditCard: GoToEditCardGmReference,
    config: CardActionsConfig,
    eventLogger: TrackBookingCreationContextAnalyticsEventUseCaseImpl
) : CreditCardActionsViewModel(application, goBack, goToEditCard, config, eventLogger) {

    /**
     * Keeps a second reference to the constructor's logger, held as TrackAnalyticsEventUseCase,
     * which the three overrides below hand to trackAsync.
     */
    private val eventLogger: TrackAnalyticsEventUseCase = eventLogger

    /**
     * Each override differs only in the event object it tracks.
     */
    override fun logDeleteConfirmation() {
        trackAsync(eventLogger, PaymentMethodDeleteConfirmSelectedBooking)
    }

    override fun logDeleteCard() {
        trackAsync(eventLogger, PaymentMethodDeleteSelectedBooking)
    }

    override fun logEditCard() {
        trackAsync(eventLogger, PaymentMethodEditSelectedBooking)
    }
}
