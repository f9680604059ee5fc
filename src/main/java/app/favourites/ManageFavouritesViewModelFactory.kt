/*
 * Subclasses ConfirmFavouriteViewModel with no members of its own, passing all six constructor
 * arguments straight through in order. The back and dismiss steps come in as
 * BackFromConfirmFavouriteHandler and DismissHandler, alongside the favourite-creation, tracking
 * and email-validation implementations.
 */
package app.favourites

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromConfirmFavouriteHandler
import app.booking.bindings.DismissHandler
import app.validation.EmailValidatorImpl
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import favourite.confirm.ConfirmFavouriteViewModel

class ManageFavouritesViewModelFactory(
    application: Application,
    createFavourite: CreateFavouriteUseCaseImpl,
    backHandler: BackFromConfirmFavouriteHandler,
    dismissHandler: DismissHandler,
    trackEventUseCase: TrackEventDelegateUseCaseImpl,
    emailValidator: EmailValidatorImpl
): ConfirmFavouriteViewModel(application, createFavourite, backHandler, dismissHandler, trackEventUseCase, emailValidator)
