package app.di

import app.lifecycle.getCurrentActivity
import android.app.Application
import androidx.lifecycle.ViewModelStore
import activitymodule.ActivityContextModule
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.NotesDismissedHandler
import app.booking.bindings.NotesSubmittedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.domain.Effect
import app.fees2.FeesTooltipViewModel
import history.navigation.HistoryCoordinatorImpl
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.passengerapp.ViewModelModule
import app.navigation5.PlaceBookingCoordinator
import injection.notes.NotesViewModel
import app.notesupdate.UpdateBookingNotesUseCase
import app.notesvalidation.NotesValidator
import app.navigation4.OnFeesDismissedReference
import app.sharedstate.UiState
import com.belronex.passengerapp.ViewModelFactory
import zennorix.ZennoRixUseCaseImpl

/**
 * Factory functions for the fees tooltip and notes screens.
 */
object PaymentProvidersModule {
    @JvmStatic
    fun createReceiptService(
        activityContextModule: ActivityContextModule,
        application: Application,
        d: HistoryCoordinatorImpl,
        b: Effect
    ): FeesTooltipViewModel {
        // Dismissal is routed through the history coordinator.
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
        viewModelFactory: ViewModelFactory,
        contextProvider: ActivityLifecycleTracker
    ): NotesViewModel {
        // Null when no activity is current; the provider then receives a null store.
        val viewModelStore: ViewModelStore? = contextProvider.getCurrentActivity()?.viewModelStore

        // Read immediately below, so the provider runs eagerly during this call.
        val ref = lazy(
            UiStateViewModelInitializer(viewModelStore, viewModelFactory)
        )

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
