/*
 * Binds three card-action hooks inherited from CreditCardActionsViewModel to analytics. Delete
 * selection, delete confirmation and edit selection each send one fixed event through trackEvent
 * with the injected coordinator. The constructor passes every dependency unchanged to the
 * superclass. The coordinator is also kept locally under the TrackAnalyticsEventUseCase type for
 * these calls.
 */
package app.bootstrap

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics.events2.PaymentMethodDeleteConfirmSelectedPairPayOfferScreen
import app.analytics.events2.PaymentMethodDeleteSelectedPairPayOfferScreen
import app.analytics.events2.PaymentMethodEditSelected
import app.ui.trackAsync as trackEvent
import payment.usecase.DeleteCardUseCase
import payment.cardactions.CreditCardActionsViewModel
import app.navigation4.GoToEditCardAltRef
import app.navigation4.OnCreditCardActionsDismissedAltRef

class MainApplication(
    application: Application,
    onCreditCardActionsDismissed: OnCreditCardActionsDismissedAltRef,
    goToEditCard: GoToEditCardAltRef,
    deleteCardUseCase: DeleteCardUseCase,
    coordinator: TrackEventDelegateUseCaseImpl,

    ) : CreditCardActionsViewModel(
    application,
    onCreditCardActionsDismissed,
    goToEditCard,
    deleteCardUseCase,
    coordinator
) {
    /**
     * Declared as TrackAnalyticsEventUseCase, so the log methods reach the injected implementation
     * only through that interface.
     */
    private val coordinator: TrackAnalyticsEventUseCase = coordinator

    override fun logDeleteCard() {
        trackEvent(coordinator, PaymentMethodDeleteSelectedPairPayOfferScreen)
    }

    override fun logDeleteConfirmation() {
        trackEvent(coordinator, PaymentMethodDeleteConfirmSelectedPairPayOfferScreen)
    }

    override fun logEditCard() {
        trackEvent(coordinator, PaymentMethodEditSelected)
    }
}
