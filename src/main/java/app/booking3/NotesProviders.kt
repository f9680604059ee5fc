package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.NotesDismissedHandler
import app.booking.bindings.NotesSubmittedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.payment.validation.ValidationRule
import com.belronex.passengerapp.ViewModelFactory
import dialogs.DialogViewModelModule
import injection.notes.NotesViewModel
import offer.OfferViewModelImpl
import savenotes.SaveNotesUseCase
import zennorix.ZennoRixUseCase

/**
 * Builds the notes dialog of an offer.
 */
object NotesProviders {
    /**
     * Submitted notes are reported to the offer view model that the current activity holds, so the
     * dialog and the offer screen share one instance; dismissing goes through the booking
     * coordinator.
     */
    @JvmStatic
    fun provideNotesDialogViewModel(
        module: DialogViewModelModule,
        application: Application,
        loadNotes: ZennoRixUseCase,
        saveNotes: SaveNotesUseCase,
        notesValidator: ValidationRule,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
    ): NotesViewModel {
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The notes dialog needs the activity that holds its offer"
        }
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        // The ref reports its result as Any?; the view model only needs the call.
        val notesSubmitted = NotesSubmittedRef(offer)
        return NotesViewModel(
            application,
            loadNotes,
            saveNotes,
            notesValidator,
            analytics,
            { notesSubmitted() },
            NotesDismissedHandler(coordinator),
        )
    }
}
