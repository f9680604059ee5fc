/*
 * Builds an AddressViewModel from the first set of four navigation references, passing every
 * constructor argument on unchanged and in the same order.
 */
package app.booking.address

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DismissAddressFromOfferRef
import app.booking.bindings.GoToCreateFavouriteOfferRef
import app.booking.bindings.GoToFavouriteActionsOfferRef
import app.booking.bindings.OfferScreenFromAddressRef
import booking2.BookingRepositoryImpl
import app.booking4.BookingActionUseCaseImpl
import app.configuration.ConfigurationRepository
import app.places.PlacesRepository
import addresssearch.SearchRepositoryImpl

/**
 * The first seven parameters match those of AddressViewModelSecondVariant; only the last four Ref
 * types differ, and they fill the same four base-class slots in the same order.
 */
class AddressViewModelFirstVariant(
    application: Application,
    mSession: SearchRepositoryImpl,
    placesRepository: PlacesRepository,
    bookingRepository: BookingRepositoryImpl,
    bookingActionUseCase: BookingActionUseCaseImpl,
    tracker: TrackEventDelegateUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    offerScreenFromAddressRef: OfferScreenFromAddressRef,
    dismissAddressFromOfferRef: DismissAddressFromOfferRef,
    goToCreateFavouriteOfferRef: GoToCreateFavouriteOfferRef,
    goToFavouriteActionsOfferRef: GoToFavouriteActionsOfferRef
) : AddressViewModel(
    application,
    mSession,
    placesRepository,
    bookingRepository,
    bookingActionUseCase,
    tracker,
    configurationRepository,
    offerScreenFromAddressRef,
    dismissAddressFromOfferRef,
    goToCreateFavouriteOfferRef,
    goToFavouriteActionsOfferRef
)
