/*
 * Builds a fees tooltip view model and a notes view model for injection. The tooltip builder needs
 * no activity and binds the history coordinator into a dismissal reference. The notes builder
 * resolves a UiState from the foreground activity's store owner through a lazy initializer that is
 * read at once. It then wraps that UiState in a submit callback and the booking coordinator in a
 * dismissal callback.
 */
package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import activitymodule.ActivityContextModule
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.NotesDismissedHandler
import app.booking.bindings.NotesSubmittedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.fees.FeeMessageProviderImpl as Effect
import app.fees2.FeesTooltipViewModel
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import injection.notes.NotesViewModel
import savenotes.SaveNotesUseCase as UpdateBookingNotesUseCase
import app.payment.validation.ValidationRule as NotesValidator
import app.navigation4.OnFeesDismissedReference
import offer.OfferViewModelImpl as UiState
import com.belronex.passengerapp.ViewModelFactory
import zennorix.ZennoRixUseCaseImpl

object PaymentProvidersModule {
    @JvmStatic
    fun createReceiptService(
        activityContextModule: ActivityContextModule,
        application: Application,
        d: HistoryCoordinatorImpl,
        b: Effect
    ): FeesTooltipViewModel {
        // Argument order is application, then the dismissal reference around d, then b unchanged.
        return FeesTooltipViewModel(application, OnFeesDismissedReference(d), b)
    }

    @JvmStatic
    fun createPaymentService(
        viewModelModule: ViewModelModule,
        application: Application,
        zennoRixUseCase: ZennoRixUseCaseImpl,
        updateBookingNotesUseCase: UpdateBookingNotesUseCase,
        notesValidator: NotesValidator,
        trackBookingCreationUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        viewModelFactory: ViewModelFactory<UiState>,
        contextProvider: ActivityLifecycleTracker
    ): NotesViewModel {
        // The activity in front holds the store the view model is kept in; there must be one.
        val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(contextProvider.getCurrentActivity())

        // The initializer runs during this call because value is read in the constructor call; a
        // result that is not a UiState throws ClassCastException.
        val ref = lazy(
            UiStateViewModelInitializer(viewModelStoreOwner, viewModelFactory)
        )

        // notesValidator can be any ValidationRule; NonBlankValidator and DsaSignatureEncoder both
        // implement that type, each with its own acceptance rule.
        return NotesViewModel(
            application,
            zennoRixUseCase,
            updateBookingNotesUseCase,
            notesValidator,
            trackBookingCreationUseCase,
            NotesSubmittedRef(ref.value as UiState),
            NotesDismissedHandler(coordinator)
        )
    }
}
