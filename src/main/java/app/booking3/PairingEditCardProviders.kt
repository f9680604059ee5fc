/*
 * Wires two screens by wrapping shared objects in small callback adapters and passing them to the
 * view model constructors. The history details screen's three navigation callbacks all wrap the
 * same history coordinator. The card step reaches back into the current activity for the payment
 * method list's view model, so it needs a tracked activity at call time. Its update callback
 * targets that list, and its dismiss callback targets the flow controller.
 */
package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics3.TrackingViewModel
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.AddToCalendarRef
import app.booking.bindings.BackFromHistoryConfirmationRef
import app.booking.bindings.EditCardDismissRef
import app.booking.bindings.GoToHistoryEditPrebookingRef
import app.booking.bindings.OnPaymentMethodUpdatedFunction
import coordinator.BookingFlowController
import app.booking4.BookingActionUseCaseImpl
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.formatting.BookingsFormatter
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProviderImpl
import app.payment.ui.PaymentCardViewModelImpl
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import booking.HistoryPrebookingDetailsViewModel
import booking2.BookingRepository
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider
import dialogs.DialogViewModelModule
import history.navigation.HistoryCoordinatorImpl
import mirito.MiriToUseCase

/**
 * Builds the pairing flow's card editing step and a prebooking's details opened from the history.
 */
object PairingEditCardProviders {
    /**
     * Editing the prebooking, adding it to the calendar and going back all go through the history
     * coordinator.
     */
    @JvmStatic
    internal fun provideHistoryPrebookingDetailsViewModel(
        module: AccountViewModelModule,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        bookingsFormatter: BookingsFormatter,
        uiUtils: UiUtils,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        bookingActions: BookingActionUseCaseImpl,
        bookingRepository: BookingRepository,
        fareUseCase: MiriToUseCase,
        analytics: TrackEventDelegateUseCaseImpl,
    ): HistoryPrebookingDetailsViewModel =
        HistoryPrebookingDetailsViewModel(
            application,
            bookingsFormatter,
            uiUtils,
            fareDisplayFormatter,
            bookingActions,
            GoToHistoryEditPrebookingRef(coordinator),
            AddToCalendarRef(coordinator),
            BackFromHistoryConfirmationRef(coordinator),
            bookingRepository,
            fareUseCase,
            analytics,
        )

    /**
     * An updated card is reported to the pairing payment method list held by the current
     * activity; dismissing goes through the pairing flow's controller.
     */
    @JvmStatic
    internal fun providePairingEditCardViewModel(
        module: DialogViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardOnCurrentBookingUseCase,
        uiUtils: app.ui.utils.UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProviderImpl,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        pairingPaymentMethodListFactory: ViewModelFactory<TrackingViewModel>,
        activityTracker: ActivityLifecycleTracker,
        pairingFlow: BookingFlowController,
    ): PaymentCardViewModelImpl {
        // The call fails fast with an IllegalStateException carrying this message when no activity
        // is being tracked. This happens, for example, between activities or after the last one is
        // destroyed. Callers must therefore only request this view model while an activity is
        // current.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The pairing card step needs the activity that holds its payment method list"
        }
        // Keyed by class in the activity's view model store, this returns the list instance
        // already held there. The factory runs only if none exists yet. That way the card step
        // reports its update to the same list the user came from, rather than to a fresh copy.
        val paymentMethods = ViewModelProvider(activity, pairingPaymentMethodListFactory)[TrackingViewModel::class.java]
        // Arguments are matched by position. Any reordering must follow the constructor's
        // parameter order, because neighbouring arguments could be swapped without a compile error
        // where their types fit.
        return PaymentCardViewModelImpl(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            cardValidator,
            OnPaymentMethodUpdatedFunction(paymentMethods),
            EditCardDismissRef(pairingFlow),
        )
    }
}
