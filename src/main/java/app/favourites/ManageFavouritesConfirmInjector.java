package app.favourites;

import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment;

/**
 * The component is cast to this type to inject fields into the manage-flow confirm fragment.
 */
public interface ManageFavouritesConfirmInjector {
    void injectManageConfirm(ManageFavouritesFlowConfirmFavouriteFragment manageFavouritesFlowConfirmFavouriteFragment);
}
