package app.booking3

import addcard.AddCardUseCase
import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef
import app.booking.bindings.AddCardDismissRef
import app.card.validation.DomainCardValidatorImpl
import app.factory2.TipOptionsViewModelFactory
import app.payment.cards.AddCardRouterImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.ui.utils.UiUtils
import com.belronex.passengerapp.AccountViewModelModule
import countries.AvailableCountriesProvider
import countries.LocaleProvider

/**
 * Builds the fragment component's view models of the offer's date step, of the add card flow and
 * of the post-trip tip screen.
 */
object OfferDateProviders {
    /**
     * Both dismiss callbacks go through the add card flow's router.
     */
    @JvmStatic
    internal fun provideAddCardViewModel(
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
        router: AddCardRouterImpl,
    ): TipOptionsViewModelFactory =
        TipOptionsViewModelFactory(
            application,
            paymentRepository,
            analytics,
            countries,
            uiUtils,
            localeProvider,
            addCard,
            cardValidator,
            confirmPaymentMethod,
            AddCardDismissAltRef(router),
            AddCardDismissRef(router),
        )
}
