package app.booking3

import android.app.Application
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.pickup.PickupViewModel
import app.booking.pickup.RatingRepository
import app.delivery.ShouldShowDeliveryChipUseCase
import app.formatting.MonthDayDateFormatter
import app.navigation4.GoToAddressFromPickupReference
import app.navigation4.GoToAppSettingsReference
import app.navigation4.GoToCreateFavouriteReference
import app.navigation4.GoToDeliveryRef
import app.navigation4.GoToFavouriteActionsReference
import app.navigation4.GoToLocationSettingsRef
import app.navigation4.GoToPairingReference
import app.navigation4.GoToPartnerDeliveryRef
import app.navigation4.GoToRideRatingReference
import app.navigation4.NavigationPlaceholder
import app.navigation4.OnBackFromPickupReference
import app.navigation4.OnFavSelectedFromPickupReference
import app.navigation5.PlaceBookingCoordinator
import app.nordalia.GetNordaLiaUseCase
import app.pairing2.ShouldShowPairingUseCase
import booking.rating.RequestUnratedBookingUseCaseImpl
import favourites.FavouriteRepository

/**
 * Provider of the pickup screen's view model (favourites, delivery and pairing chips).
 */
internal object FareEstimatorProviders {
    /**
     * Arguments go to the view model by position; every navigation reference wraps the same
     * booking coordinator, so all pickup navigation shares it. The placeholder is not read.
     */
    @JvmStatic
    fun provideFareEstimator(
        navigationPlaceholder: NavigationPlaceholder,
        application: Application,
        ratingRepository: RatingRepository,
        shouldShowDeliveryChip: ShouldShowDeliveryChipUseCase,
        shouldShowPairing: ShouldShowPairingUseCase,
        requestUnratedBookingUseCase: RequestUnratedBookingUseCaseImpl,
        favouritesRepository: FavouriteRepository,
        dateFormatter: MonthDayDateFormatter,
        bookingCoordinator: PlaceBookingCoordinator,
        analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
        getNordaLiaUseCase: GetNordaLiaUseCase
    ): PickupViewModel = PickupViewModel(
        application,
        ratingRepository,
        shouldShowDeliveryChip,
        shouldShowPairing,
        requestUnratedBookingUseCase,
        favouritesRepository,
        dateFormatter,
        GoToPairingReference(bookingCoordinator),
        GoToRideRatingReference(bookingCoordinator),
        OnFavSelectedFromPickupReference(bookingCoordinator),
        GoToCreateFavouriteReference(bookingCoordinator),
        GoToFavouriteActionsReference(bookingCoordinator),
        GoToAddressFromPickupReference(bookingCoordinator),
        OnBackFromPickupReference(bookingCoordinator),
        GoToAppSettingsReference(bookingCoordinator),
        GoToLocationSettingsRef(bookingCoordinator),
        GoToDeliveryRef(bookingCoordinator),
        GoToPartnerDeliveryRef(bookingCoordinator),
        analytics,
        getNordaLiaUseCase
    )
}
