package app.booking3

import addcard.AddCardUseCase
import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef2
import app.booking.bindings.AddCardDismissRef2
import app.card.validation.DomainCardValidatorImpl
import app.factory2.TipValueFactory
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import util.ResultUtils

/**
 * Builds the card adding step of the manage payment methods flow and the flight-info check of
 * the booking's trip details.
 */
object BookingRatingProviders {
    /**
     * The check of the flight info a passenger enters; the zone module instance carries no state
     * and is not read.
     */
    @JvmStatic
    fun provideZoneSettings(zoneModule: ResultUtils): ResultUtils = ResultUtils()

    /**
     * Both dismiss callbacks go through the manage payment methods router.
     */
    @JvmStatic
    internal fun provideManagePaymentMethodsAddCardViewModel(
        module: AccountViewModelModule,
        application: Application,
        paymentRepository: PaymentRepositoryImpl,
        addCard: AddCardUseCase,
        confirmPaymentMethod: ConfirmStripePaymentMethodUseCaseImpl,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        analytics: TrackEventDelegateUseCaseImpl,
        router: ManagePaymentMethodsRouterImpl,
    ): TipValueFactory =
        TipValueFactory(
            application,
            paymentRepository,
            analytics,
            countries,
            uiUtils,
            localeProvider,
            addCard,
            cardValidator,
            confirmPaymentMethod,
            AddCardDismissRef2(router),
            AddCardDismissAltRef2(router),
        )
}
