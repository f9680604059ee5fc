package app.booking3

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromConfirmFavouriteHandler
import app.booking.bindings.DismissHandler
import app.favourites.ManageFavouritesViewModelFactory
import app.favourites.flow.AddFavouriteView
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.validation.EmailValidatorImpl
import com.belronex.passengerapp.AccountViewModelModule

/**
 * Builds the fragment component's view models of the offer's vehicle list and of the confirmation
 * step of the add favourite flow.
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
}
