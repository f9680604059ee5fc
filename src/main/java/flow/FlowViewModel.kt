/*
 * A credit card actions view model that records delivery-form analytics events for delete
 * confirmation, delete and edit. All other behaviour comes from CreditCardActionsViewModel, which
 * receives the same constructor arguments.
 */
package flow

import android.app.Application
import app.analytics.events2.PaymentMethodDeleteConfirmSelectedDeliveryForm
import app.analytics.events2.PaymentMethodDeleteSelectedDeliveryForm
import app.analytics.events2.PaymentMethodEditSelectedDeliveryForm
import app.analytics4.TrackEventDelegateUseCaseImpl as DefaultTrackAnalyticsEventUseCase
import app.analytics4.TrackAnalyticsEventUseCase
import app.ui.trackAsync as trackEvent
import payment.usecase.DeleteCardUseCase
import payment.cardactions.CreditCardActionsViewModel
import app.navigation4.OnCreditCardActionsDismissedRef
import app.navigation4.GoToEditCardRef

class FlowViewModel(
    application: Application,
    onCreditCardActionsDismissed: OnCreditCardActionsDismissedRef,
    goToEditCard: GoToEditCardRef,
    deleteCardUseCase: DeleteCardUseCase,
    settings: DefaultTrackAnalyticsEventUseCase
) : CreditCardActionsViewModel(
    application,
    onCreditCardActionsDismissed,
    goToEditCard,
    deleteCardUseCase,
    settings
) {

    /**
     * Keeps the constructor's concrete tracker under its interface type; it is the same instance
     * that was passed to the superclass.
     */
    private val settings: TrackAnalyticsEventUseCase = settings

    /**
     * Each override sends one fixed event through trackEvent using the stored tracker.
     */
    override fun logDeleteConfirmation() = trackEvent(settings, PaymentMethodDeleteConfirmSelectedDeliveryForm)
    override fun logDeleteCard() = trackEvent(settings, PaymentMethodDeleteSelectedDeliveryForm)
    override fun logEditCard() = trackEvent(settings, PaymentMethodEditSelectedDeliveryForm)
}
