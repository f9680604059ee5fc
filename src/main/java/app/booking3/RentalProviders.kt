package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.bootstrap.MainApplication
import app.navigation4.GoToEditCardAltRef
import app.navigation4.NavigationPlaceholder
import app.navigation4.OnCreditCardActionsDismissedAltRef
import app.navigation5.PairingCoordinatorImpl
import payment.usecase.DeleteCardUseCase

/**
 * Provider of the card actions view model of the pairing flow.
 */
internal object RentalProviders {
    /**
     * Both navigation references go through the one pairing coordinator: dismissing the card
     * actions and opening the card editor. The placeholder is not read.
     */
    @JvmStatic
    fun provideRentalViewModel(
        navigationPlaceholder: NavigationPlaceholder,
        application: Application,
        pairingCoordinator: PairingCoordinatorImpl,
        deleteCardUseCase: DeleteCardUseCase,
        analytics: TrackEventDelegateUseCaseImpl
    ): MainApplication = MainApplication(
        application,
        OnCreditCardActionsDismissedAltRef(pairingCoordinator),
        GoToEditCardAltRef(pairingCoordinator),
        deleteCardUseCase,
        analytics
    )
}
