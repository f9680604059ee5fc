/*
 * Injection call that AddFavouriteAddressFragmentBase makes on its component, once, at first
 * attach.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment;

public interface AddFavouriteAddressInjector {
    void injectAddFavouriteAddress(AddFavouriteFlowAddFavouriteAddressFragment addFavouriteFlowAddFavouriteAddressFragment);
}
