/*
 * Supplies the driver details custom cancellation reason and the via address search of a
 * prebooking's edit confirmation. The cancellation provider needs no activity: it wraps the ride
 * coordinator as the end-call callback and reaches the cancellation repository through a
 * PushRegistrarImpl wrapper. The via provider needs the activity that is current when it is
 * called. It resolves the edit confirmation from that activity and passes it wrapped in
 * OnViaSetFunction, so a chosen via address is reported there. The booking coordinator is wrapped
 * separately for dismissing and the favourite routes. Neither provider holds state.
 */
package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.addresssearch.AddressFormatter
import app.booking.addresssearch.AddressSelector
import app.booking.addresssearch.FetchDetailsUseCase
import app.booking.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.booking.bindings.EndCallFunction
import app.booking.bindings.GoToCreateFavouriteFunction
import app.booking.bindings.GoToFavouriteActionsSecondaryFunction
import app.booking.bindings.OnViaSetFunction
import app.booking.bindings.PreBookDetailsViewModelCreator
import app.booking.bindings.ViaAddressDismissedAltHandler
import app.di.BookingViewModelModule
import app.di.NonBlankValidator
import app.driverdetails.DriverDetailsCustomCancellationReasonViewModel
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.ElnoViaCoordinator
import app.navigation5.PlaceBookingCoordinator
import app.prebook.PreBookDetailsViewModel
import booking2.BookingRepositoryImpl
import cancellationreason2.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.ViewModelFactory
import push.PushRegistrarImpl
import time.TimeModule

/**
 * Builds the via step of a prebooking's edit confirmation and the driver details custom
 * cancellation reason.
 */
object ConfirmationViaProviders {
    /**
     * The reason text is checked by [reasonInput]; the booking repository cancels the booking and
     * the ride coordinator ends the ride.
     */
    @JvmStatic
    fun provideDriverDetailsCustomCancellationReasonViewModel(
        module: TimeModule,
        application: Application,
        coordinator: ElnoViaCoordinator,
        bookingRepository: BookingRepositoryImpl,
        reasonInput: NonBlankValidator,
        analytics: TrackEventDelegateUseCaseImpl,
        cancellationReasons: CancellationReasonRepositoryImpl,
    ): DriverDetailsCustomCancellationReasonViewModel =
        DriverDetailsCustomCancellationReasonViewModel(
            application,
            EndCallFunction(coordinator),
            reasonInput,
            bookingRepository,
            analytics,
            PushRegistrarImpl(cancellationReasons),
        )

    /**
     * The chosen via address is reported to the edit confirmation view model that the current
     * activity holds; dismissing and the favourite actions go through the booking coordinator.
     */
    @JvmStatic
    fun provideConfirmationViaAddressViewModel(
        module: BookingViewModelModule,
        application: Application,
        fetchDetails: FetchDetailsUseCase,
        addressFormatter: AddressFormatter,
        addressSelector: AddressSelector,
        analytics: TrackEventDelegateUseCaseImpl,
        coordinator: PlaceBookingCoordinator,
        activityTracker: ActivityLifecycleTracker,
        editPrebookingConfirmationFactory: ViewModelFactory<PreBookDetailsViewModel>,
    ): SearchPrebookingConfirmationViaAddressViewModel {
        // Throws IllegalStateException with this message when no activity is current, so unlike
        // the cancellation provider above, this one depends on being called while an activity is
        // running.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The via address step needs the activity that holds its confirmation"
        }
        // The confirmation is resolved here from the activity and the edit confirmation factory,
        // whereas the destination and pickup providers receive a PreBookDetailsViewModel as an
        // injected parameter.
        val confirmation = PreBookDetailsViewModelCreator(activity, editPrebookingConfirmationFactory).invoke()
        // The booking coordinator is wrapped three times, once each for dismissing, creating a
        // favourite and the favourite actions, while OnViaSetFunction carries the confirmation, so
        // the chosen via address is reported there rather than through the coordinator.
        return SearchPrebookingConfirmationViaAddressViewModel(
            application,
            fetchDetails,
            addressFormatter,
            ViaAddressDismissedAltHandler(coordinator),
            GoToCreateFavouriteFunction(coordinator),
            GoToFavouriteActionsSecondaryFunction(coordinator),
            analytics,
            addressSelector,
            OnViaSetFunction(confirmation),
        )
    }
}
