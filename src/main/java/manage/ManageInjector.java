package manage;

import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link ManageFavouritesFlowActivity}.
 */
public interface ManageInjector {
    void injectManageFavouritesFlowActivity(ManageFavouritesFlowActivity activity);
}
