/*
 * Injection entry point that the favourite-actions base casts its generated component to.
 */
package app.favourites2;

import com.belronex.passengerapp.presentation.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

public interface FavouriteActionsComponent {

    void inject(FavouriteActionsBottomSheetFragment fragment);
}
