/*
 * Creates the vehicle list used when a prebooking is edited from the history, and the custom
 * fields dialog of the offer screen. Both providers follow the same path. They require the
 * activity that is current, fetch an activity-scoped view model with ViewModelProvider and the
 * injected factory, and wrap it as the success callback. They also wrap a coordinator as the
 * dismiss callback. ViewModelProvider returns the instance already stored for the activity when
 * one exists, so the new view model reports to the object the activity itself holds. The factory
 * runs only when no instance is stored yet.
 */
package app.booking3

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.CustomFieldsDismissedRef
import app.booking.bindings.CustomFieldsSubmittedRef
import app.navigation5.PlaceBookingCoordinator
import customfields.CustomFieldsViewModel
import dialogs.DialogViewModelModule
import offer.OfferViewModelImpl
import predicates.Filter
import repository.CustomFieldsRepository
import submission.CustomFieldsSubmitter
import app.booking.bindings.OfferSelectedHandler
import app.booking.bindings.VehicleDismissedHandler
import app.coupon.GetBookingCouponUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import offerselection.OfferSelectionUseCaseImpl
import app.formatting.CurrencyPriceFormatter
import app.formatting.PercentFormatterImpl
import app.lifecycle.ActivityLifecycleTracker
import aj.EtaUseCaseImpl
import bi.GetFareUseCaseImpl
import yh.VehicleRepositoryImpl
import booking.HistoryViewModel
import booking.PrebookingListViewModel
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import history.navigation.HistoryCoordinatorImpl

/**
 * Builds the vehicle list of a prebooking edited from the history and the custom fields dialog of
 * the offer screen.
 */
object CustomFieldProviders {
    /**
     * A chosen offer is reported to the history edit view model that the current activity holds,
     * so the list and the edit screen share one instance; dismissing goes through the history
     * coordinator.
     */
    @JvmStatic
    fun provideHistoryEditPrebookingVehicleListViewModel(
        module: AccountViewModelModule,
        application: Application,
        analytics: TrackEventDelegateUseCaseImpl,
        fetchSelectedFleet: FetchCurrentSelectedFleetByIdUseCaseImpl,
        currentOffer: VehicleRepositoryImpl,
        offerFare: GetFareUseCaseImpl,
        bookingCoupon: GetBookingCouponUseCaseImpl,
        pickupEta: EtaUseCaseImpl,
        offerSelection: OfferSelectionUseCaseImpl,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        percentFormatter: PercentFormatterImpl,
        currencyPriceFormatter: CurrencyPriceFormatter,
        coordinator: HistoryCoordinatorImpl,
        historyEditPrebookingFactory: ViewModelFactory<HistoryViewModel>,
        activityTracker: ActivityLifecycleTracker,
    ): PrebookingListViewModel {
        // Throws IllegalStateException with this message when currentActivity is null, since there
        // is no activity to scope the history edit view model to.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The history vehicle list needs the activity that holds its prebooking"
        }
        // Scoped to the activity rather than to this list, so repeated calls within the same
        // activity get the same HistoryViewModel; historyEditPrebookingFactory creates one only on
        // the first request.
        val historyEdit = ViewModelProvider(activity, historyEditPrebookingFactory)[HistoryViewModel::class.java]
        // Injected services pass through in the constructor's order; only the last two are built
        // here, OfferSelectedHandler around the shared history edit and VehicleDismissedHandler
        // around the history coordinator.
        return PrebookingListViewModel(
            application,
            analytics,
            fetchSelectedFleet,
            currentOffer,
            offerFare,
            bookingCoupon,
            pickupEta,
            offerSelection,
            fareDisplayFormatter,
            percentFormatter,
            currencyPriceFormatter,
            OfferSelectedHandler(historyEdit),
            VehicleDismissedHandler(coordinator),
        )
    }

    /**
     * The custom fields dialog of the offer screen: a submitted set tells the offer view model
     * that the current activity holds, closing goes through the booking coordinator.
     */
    @JvmStatic
    fun provideCustomFieldDialogViewModel(
        module: DialogViewModelModule,
        application: Application,
        customFields: CustomFieldsRepository,
        validator: Filter,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        submitter: CustomFieldsSubmitter,
        coordinator: PlaceBookingCoordinator,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
    ): CustomFieldsViewModel {
        // Same precondition as the vehicle list: a null current activity throws
        // IllegalStateException with this message.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The custom fields dialog needs the activity that holds its offer"
        }
        // Reuses the offer view model already stored for the activity, so submitted fields reach
        // the same instance the activity holds; if none exists yet, offerFactory creates and
        // stores one.
        val offer = ViewModelProvider(activity, offerFactory)[OfferViewModelImpl::class.java]
        // CustomFieldsSubmittedRef wraps the offer for submissions and CustomFieldsDismissedRef
        // wraps the booking coordinator for closing; the other arguments are injected services
        // passed on unchanged.
        return CustomFieldsViewModel(
            application,
            customFields,
            validator,
            analytics,
            submitter,
            CustomFieldsSubmittedRef(offer),
            CustomFieldsDismissedRef(coordinator),
        )
    }
}
