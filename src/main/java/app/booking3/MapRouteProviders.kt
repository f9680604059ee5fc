package app.booking3

import activitymodule.ActivityContextModule
import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.navigation4.GoToEditCardPaymentMethodsReference
import app.navigation4.OnCreditCardActionsDismissedPaymentMethodsReference
import app.payment.cards.ManagePaymentMethodsRouterImpl
import payment.cardactions.CreditCardActionsViewModel
import payment.usecase.DeleteCardUseCase

/**
 * Provider of the card actions view model of the manage payment methods flow.
 */
object MapRouteProviders {
    /**
     * Dismissing the card actions and opening the card editor both go through the manage payment
     * methods router; the activity context module is not read.
     */
    @JvmStatic
    fun provideMapRouteViewModel(
        activityContextModule: ActivityContextModule,
        application: Application,
        paymentMethodsRouter: ManagePaymentMethodsRouterImpl,
        deleteCardUseCase: DeleteCardUseCase,
        analytics: TrackEventDelegateUseCaseImpl
    ): CreditCardActionsViewModel = CreditCardActionsViewModel(
        application,
        OnCreditCardActionsDismissedPaymentMethodsReference(paymentMethodsRouter),
        GoToEditCardPaymentMethodsReference(paymentMethodsRouter),
        deleteCardUseCase,
        analytics
    )
}
