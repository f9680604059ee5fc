/*
 * Builds an AddressViewModel from the second set of four navigation references, passing every
 * constructor argument on unchanged and in the same order.
 */
package app.booking.address

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissAddressAndOfferRef
import app.booking.bindings.GoToCreateFavouriteRef3
import app.booking.bindings.GoToFavouriteActionsOfferRef2
import app.booking.bindings.GoToOfferScreenFromAddressRef
import booking2.BookingRepositoryImpl
import app.booking4.BookingActionUseCaseImpl
import app.configuration.ConfigurationRepository
import app.places.PlacesRepository
import addresssearch.SearchRepositoryImpl

/**
 * The first seven parameters match those of AddressViewModelFirstVariant; only the last four Ref
 * types differ, and they fill the same four base-class slots in the same order.
 */
class AddressViewModelSecondVariant(
    application: Application,
    mSession: SearchRepositoryImpl,
    placesRepository: PlacesRepository,
    bookingRepository: BookingRepositoryImpl,
    bookingActionUseCase: BookingActionUseCaseImpl,
    tracker: TrackEventDelegateUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    goToOfferScreenFromAddressRef: GoToOfferScreenFromAddressRef,
    dismissAddressAndOfferRef: DismissAddressAndOfferRef,
    goToCreateFavouriteRef3: GoToCreateFavouriteRef3,
    goToFavouriteActionsOfferRef2: GoToFavouriteActionsOfferRef2
) : AddressViewModel(
    application,
    mSession,
    placesRepository,
    bookingRepository,
    bookingActionUseCase,
    tracker,
    configurationRepository,
    goToOfferScreenFromAddressRef,
    dismissAddressAndOfferRef,
    goToCreateFavouriteRef3,
    goToFavouriteActionsOfferRef2
)
