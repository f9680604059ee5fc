package app.favourites;

import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment;

/**
 * The component is cast to this type to inject fields into the manage-flow address fragment.
 */
public interface ManageFavouritesAddressInjector {
    void injectManageAddress(ManageFavouritesFlowAddFavouriteAddressFragment manageFavouritesFlowAddFavouriteAddressFragment);
}
