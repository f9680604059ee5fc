/*
 * Injection call that ConfirmFavouriteFragmentBase makes on its component at first attach.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment;

public interface AddFavouriteConfirmInjector {
    void injectAddFavouriteConfirm(AddFavouriteFlowConfirmFavouriteFragment addFavouriteFlowConfirmFavouriteFragment);
}
