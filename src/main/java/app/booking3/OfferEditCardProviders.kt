/*
 * Wires two view models: the free-text cancellation reason of a booking opened from the history,
 * and the card editing step of an offer. The reason screen goes back through the history
 * coordinator and sends the reason through a PushRegistrarImpl built over the cancellation reason
 * repository. The card step must be created while an activity is current, because it reports
 * updates to the payment method list view model held by that activity. It closes through the
 * booking coordinator.
 */
package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromCancellationReasonsRef
import app.booking.bindings.EditCardDismissAltRef
import app.booking.bindings.PaymentMethodUpdatedRef
import app.booking.ui.ElnoViaViewModel
import app.card.validation.DomainCardValidatorImpl
import app.creditcard.FetchCreditCardUseCaseImpl
import app.di.NonBlankValidator
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.payment.card.CardViewModel
import app.savecard.SaveExistingCreditCardOnCurrentBookingUseCase
import app.ui.utils.UiUtils
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import countries.AvailableCountriesProvider
import app.locale.PostalCodeLookupUseCaseImpl as LocaleProvider
import dialogs.DialogViewModelModule
import history.cancellation.CustomCancellationReasonViewModel
import history.navigation.HistoryCoordinatorImpl
import push.PushRegistrarImpl

/**
 * Builds the offer's card editing step and the custom cancellation reason of a booking opened from
 * the history.
 */
object OfferEditCardProviders {
    /**
     * The reason text is checked by [reasonInput]; once sent, the history coordinator goes back.
     */
    @JvmStatic
    fun provideHistoryCustomCancellationReasonViewModel(
        module: AccountViewModelModule,
        application: Application,
        coordinator: HistoryCoordinatorImpl,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): CustomCancellationReasonViewModel =
        CustomCancellationReasonViewModel(
            application,
            BackFromCancellationReasonsRef(coordinator),
            reasonInput,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * An updated card is reported to the offer's payment method list that the current activity
     * holds; dismissing goes through the booking coordinator.
     */
    @JvmStatic
    internal fun provideOfferEditCardViewModel(
        module: DialogViewModelModule,
        application: Application,
        saveCard: SaveExistingCreditCardOnCurrentBookingUseCase,
        uiUtils: UiUtils,
        countries: AvailableCountriesProvider,
        cardValidator: DomainCardValidatorImpl,
        localeProvider: LocaleProvider,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchCard: FetchCreditCardUseCaseImpl,
        offerPaymentMethodListFactory: ViewModelFactory<ElnoViaViewModel>,
        activityTracker: ActivityLifecycleTracker,
        coordinator: PlaceBookingCoordinator,
    ): CardViewModel {
        // Throws IllegalStateException with this message when no activity is current, so nothing
        // is looked up or built outside an activity.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The offer card step needs the activity that holds its payment method list"
        }
        // ViewModelProvider returns the ElnoViaViewModel already stored for this activity, or
        // creates one with the factory on the first request. As a result, the card step reports to
        // the list that the activity keeps rather than to a new copy.
        val paymentMethods = ViewModelProvider(activity, offerPaymentMethodListFactory)[ElnoViaViewModel::class.java]
        // Only PaymentMethodUpdatedRef holds the payment method list, and the dismiss wraps the
        // coordinator. The card step therefore holds no direct reference to the offer view model.
        return CardViewModel(
            application,
            analytics,
            fetchCard,
            countries,
            uiUtils,
            localeProvider,
            saveCard,
            cardValidator,
            PaymentMethodUpdatedRef(paymentMethods),
            EditCardDismissAltRef(coordinator),
        )
    }
}
