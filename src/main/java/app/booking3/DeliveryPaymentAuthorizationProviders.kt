package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.OnEditCardDismissAltRef
import app.booking.bindings.OnEditCardDismissRef
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.factory2.TipPaymentFactory
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.savecard.SaveExistingCreditCardUseCase
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import countries.AvailableCountriesProvider
import countries.LocaleProvider

/**
 * Builds the card editing step of the manage payment methods flow.
 */
object DeliveryPaymentAuthorizationProviders {
    /**
     * Both dismiss callbacks go through the manage payment methods router.
     */
    @JvmStatic
    internal fun provideManagePaymentMethodsEditCardViewModel(
        module: AccountViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardUseCase,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        router: ManagePaymentMethodsRouterImpl,
    ): TipPaymentFactory =
        TipPaymentFactory(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            cardValidator,
            OnEditCardDismissAltRef(router),
            OnEditCardDismissRef(router),
        )
}
