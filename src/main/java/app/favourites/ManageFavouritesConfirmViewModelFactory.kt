/*
 * Subclasses ConfirmFavouriteViewModel without adding members, forwarding its six constructor
 * arguments unchanged and in order. The back and dismiss actions are supplied as
 * BackFromConfirmFavouriteRef and DismissConfirmFavouriteRef, with CreateFavouriteUseCaseImpl and
 * EmailValidatorImpl as concrete collaborators.
 */
package app.favourites

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromConfirmFavouriteRef
import app.booking.bindings.DismissConfirmFavouriteRef
import app.validation.EmailValidatorImpl
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import favourite.confirm.ConfirmFavouriteViewModel

class ManageFavouritesConfirmViewModelFactory(
    application: Application,
    createFavourite: CreateFavouriteUseCaseImpl,
    backRef: BackFromConfirmFavouriteRef,
    dismissRef: DismissConfirmFavouriteRef,
    trackEventUseCase: TrackEventDelegateUseCaseImpl,
    emailValidator: EmailValidatorImpl
): ConfirmFavouriteViewModel(application, createFavourite, backRef, dismissRef, trackEventUseCase, emailValidator)
