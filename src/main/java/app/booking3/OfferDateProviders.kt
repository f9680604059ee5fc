package app.booking3

import addcard.AddCardUseCase
import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddCardDismissAltRef
import app.booking.bindings.AddCardDismissRef
import app.booking.bindings.DateDismissRef
import app.booking.bindings.DatePickerRef
import app.booking.bindings.DateSelectedRef
import app.booking.bindings.TimePickerRef
import app.booking.bindings.UiStateViewModelInitializer
import app.card.validation.DomainCardValidatorImpl
import app.factory2.TipOptionsViewModelFactory
import app.formatting.StringRepository
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.payment.cards.AddCardRouterImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment6.PaymentRepositoryImpl
import app.prebooking3.PreBookDateTimePickerViewModel
import app.ui.utils.UiUtils
import booking.date.NotPlacedBookingDateSaver
import booking.maxdate.GetMaxBookingDateUseCaseImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import config.BookingConfigProvider
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import offer.OfferViewModelImpl
import time.TimeModule

/**
 * Builds the offer's date step and the card step of the add card flow.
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

    /**
     * A chosen date is reported to the offer view model that the current activity holds, so the
     * date step and the offer screen share one instance; the pickers and the dismiss go through the
     * booking coordinator.
     */
    @JvmStatic
    fun provideOfferDateViewModel(
        module: TimeModule,
        application: Application,
        strings: StringRepository,
        uiUtils: app.formatting.UiUtils,
        coordinator: PlaceBookingCoordinator,
        bookingConfig: BookingConfigProvider,
        getMaxBookingDate: GetMaxBookingDateUseCaseImpl,
        bookingDateSaver: NotPlacedBookingDateSaver,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
    ): PreBookDateTimePickerViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer date step needs the activity that holds its offer"
        }
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        return PreBookDateTimePickerViewModel(
            application,
            strings,
            uiUtils,
            DatePickerRef(coordinator),
            TimePickerRef(coordinator),
            bookingConfig,
            getMaxBookingDate,
            bookingDateSaver,
            analytics,
            DateSelectedRef(offer),
            DateDismissRef(coordinator),
        )
    }
}
