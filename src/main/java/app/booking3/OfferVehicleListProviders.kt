/*
 * Wires the confirmation step of the add favourite flow and the offer's vehicle list. The
 * favourite step takes its use case, validator and analytics as given, and routes back and dismiss
 * through handlers over the add favourite view. The vehicle list must be built while an activity
 * is current, because it looks up the offer view model that activity holds and reports the chosen
 * offer to it. Dismissing the list goes through the booking coordinator.
 */
package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromConfirmFavouriteHandler
import app.booking.bindings.DismissHandler
import app.booking.bindings.OfferListDismissedRef
import app.booking.bindings.OfferSelectedRef
import app.booking.bindings.UiStateViewModelInitializer
import app.coupon.GetBookingCouponUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.favourites.ManageFavouritesViewModelFactory
import app.favourites.flow.AddFavouriteView
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.formatting.CurrencyPriceFormatter
import app.formatting.PercentFormatterImpl
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.PlaceBookingCoordinator
import app.offer.vehiclelist.OfferVehicleListViewModel
import app.validation.EmailValidatorImpl
import com.belronex.passengerapp.AccountViewModelModule
import com.belronex.passengerapp.ViewModelFactory
import bi.GetFareUseCaseImpl
import aj.EtaUseCaseImpl
import offerselection.OfferSelectionUseCaseImpl
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import yh.VehicleRepositoryImpl
import offer.OfferViewModelImpl
import time.TimeModule

/**
 * Builds the offer's vehicle list and the confirmation step of the add favourite flow.
 */
object OfferVehicleListProviders {
    /**
     * Going back and dismissing go through the add favourite flow; [nameValidator] checks the
     * favourite's name before [createFavourite] saves it.
     */
    @JvmStatic
    fun provideAddFavouriteConfirmViewModel(
        module: AccountViewModelModule,
        application: Application,
        createFavourite: CreateFavouriteUseCaseImpl,
        addFavouriteFlow: AddFavouriteView,
        analytics: TrackEventDelegateUseCaseImpl,
        nameValidator: EmailValidatorImpl,
    ): ManageFavouritesViewModelFactory =
        ManageFavouritesViewModelFactory(
            application,
            createFavourite,
            BackFromConfirmFavouriteHandler(addFavouriteFlow),
            DismissHandler(addFavouriteFlow),
            analytics,
            nameValidator,
        )

    /**
     * A chosen offer is reported to the offer view model that the current activity holds, so the
     * list and the offer screen share one instance; dismissing after an error goes through the
     * booking coordinator.
     */
    @JvmStatic
    internal fun provideOfferVehicleListViewModel(
        module: TimeModule,
        application: Application,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        fetchSelectedFleet: FetchCurrentSelectedFleetByIdUseCaseImpl,
        currentOffer: VehicleRepositoryImpl,
        offerFare: GetFareUseCaseImpl,
        bookingCoupon: GetBookingCouponUseCaseImpl,
        pickupEta: EtaUseCaseImpl,
        offerSelection: OfferSelectionUseCaseImpl,
        fareDisplayFormatter: AndroidFareDisplayFormatter,
        percentFormatter: PercentFormatterImpl,
        currencyPriceFormatter: CurrencyPriceFormatter,
        coordinator: PlaceBookingCoordinator,
        offerFactory: ViewModelFactory<OfferViewModelImpl>,
        activityTracker: ActivityLifecycleTracker,
    ): OfferVehicleListViewModel {
        // Throws IllegalStateException with this message when the tracker has no current activity,
        // so the list is never built without its offer.
        val activity = checkNotNull(activityTracker.currentActivity) {
            "The vehicle list needs the activity that holds its offer"
        }
        // Resolved from the activity and the offer factory after the null check. Only
        // OfferSelectedRef below captures the result, so the list reaches the offer through that
        // callback alone.
        val offer = UiStateViewModelInitializer(activity, offerFactory).invoke()
        // Arguments are positional and follow the constructor's order. The use cases and
        // formatters pass through unchanged, each one once. The last two callbacks differ in their
        // target: a selection goes to the offer, and a dismiss goes to the booking coordinator.
        // Both wrappers are created anew on every call.
        return OfferVehicleListViewModel(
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
            OfferSelectedRef(offer),
            OfferListDismissedRef(coordinator),
        )
    }
}
