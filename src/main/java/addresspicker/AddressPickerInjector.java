package addresspicker;

import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link AddFavouriteFlowActivity}.
 */
public interface AddressPickerInjector {
    void injectAddFavouriteFlowActivity(AddFavouriteFlowActivity activity);
}
