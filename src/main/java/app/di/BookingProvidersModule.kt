/*
 * Builds two view models for injection. createRideFeature takes the foreground activity as the
 * ViewModelStoreOwner and resolves a ViewModelState through a lazy initializer that is read at
 * once. It hands that state and the booking coordinator to CardViewModel inside wrapper callbacks.
 * createHistoryFeature wires the history coordinator and a NonBlankValidator into a
 * CustomCancellationReasonViewModel. No state is kept between calls.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import app.creditcard.FetchCreditCardUseCaseImpl as AccountRepository
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromCancellationReasonsRef
import app.booking.bindings.EditCardDismissAltRef as CardCoordinatorRef
import app.booking.bindings.PaymentMethodUpdatedRef as CardStateRef
import app.booking.bindings.TipPostTripViewModelLazy as OfferViewModelProviderAlt
import app.booking.ui.ElnoViaViewModel as ViewModelState
import history.cancellation.CustomCancellationReasonViewModel
import app.di.NonBlankValidator as Stub
import countries.AvailableCountriesProvider as DriverRepository
import app.card.validation.DomainCardValidatorImpl as FeeMessageProvider
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import app.payment.card.CardViewModel
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase as PaymentStoreRepository
import push.PushRegistrarImpl
import app.locale.PostalCodeLookupUseCaseImpl as DefaultSettings
import app.ui.utils.UiUtils
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.ViewModelFactory

object BookingProvidersModule {
    @JvmStatic
    fun createRideFeature(
        viewModelModule: ViewModelModule,
        application: Application,
        storeRepository: PaymentStoreRepository,
        uiUtils: UiUtils,
        driverRepository: DriverRepository,
        feeMessageProvider: FeeMessageProvider,
        defaultSettings: DefaultSettings,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        accountRepository: AccountRepository,
        viewModelFactory: ViewModelFactory<ViewModelState>,
        contextProvider: ActivityLifecycleTracker,
        coordinator: PlaceBookingCoordinator
    ): CardViewModel {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())

        // value is read a few lines below, so the initializer runs during this call; a result that
        // is not a ViewModelState fails the cast with ClassCastException.
        val sessionRepositoryRef = lazy(
            OfferViewModelProviderAlt(viewModelStoreOwner, viewModelFactory)
        )

        // Arguments are positional: the ViewModelState callback must stay ninth and the
        // coordinator callback tenth to match the CardViewModel constructor.
        return CardViewModel(
            application,
            trackEventUseCase,
            accountRepository,
            driverRepository,
            uiUtils,
            defaultSettings,
            storeRepository,
            feeMessageProvider,
            CardStateRef(sessionRepositoryRef.value as ViewModelState),
            CardCoordinatorRef(coordinator)
        )
    }

    /**
     * Unlike createRideFeature, this builder needs no current activity, so it can run when the
     * tracker has none.
     */
    @JvmStatic
    fun createHistoryFeature(
        errorMapper: BookingErrorMapper,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        b: Stub,
        trackEventUseCase: TrackEventDelegateUseCaseImpl,
        pushRegistrar: PushRegistrarImpl
    ): CustomCancellationReasonViewModel {
        // b, the NonBlankValidator, accepts text only when it is non-blank after trimming, so
        // input of only spaces fails it.
        return CustomCancellationReasonViewModel(
            application,
            BackFromCancellationReasonsRef(coordinator),
            b,
            trackEventUseCase,
            pushRegistrar
        )
    }
}
