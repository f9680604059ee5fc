/*
 * Abstract base fragment for the address screen, typed to a subclass of AddressViewModel.
 * onCreateView inflates the data-bound layout and fills three Compose views from the view model:
 * the toolbar, the route stops (pickup, suggestions, destination) and the address list. The view
 * model's refresh runs on each resume and whenever a favourite-actions dismiss event yields an
 * address. favouriteActionsViewModel must be assigned before onCreateView, which observes it.
 */
package app.booking.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.databinding.DataBindingUtil
import addcard.RouteStopsFromState
import app.addressfield.AddressFieldDisplayMode
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.AddressListFromLiveData
import app.ride.ui.ToolbarWithTitle
import app.ui.binding.FragmentAddressBinding
import com.apcurium.MK.ACTaxi.R

abstract class AddressFragment<T : AddressViewModel>(viewModelClass: Class<T>) :
    app.booking.BaseBookingFragment<T>(viewModelClass) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel:FavouriteActionsViewModel
    lateinit var binding: FragmentAddressBinding

    /**
     * Always EXPANDED; final, so subclasses cannot change it.
     */
    final override val widthMode
        get() = AddressFieldDisplayMode.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded; this fragment returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address,
            container,
            false
        )

        binding.toolbarComposeView.setContent {
            val toolbarState by viewModel.toolbarState.observeAsState()
            PassengerAppTheme {
                // Nothing is drawn until toolbarState holds a value.
                toolbarState?.let {
                    ToolbarWithTitle(it)
                }
            }
        }

        binding.addressFieldsComposeView.setContent {
            PassengerAppTheme {
                RouteStopsFromState(
                    viewModel.pickupField,
                    viewModel.suggestions,
                    viewModel.destinationField
                )
            }
        }

        // hide the keyboard while the address list scrolls
        binding.addressListScrollView.setOnScrollChangeListener(ScrollChangeHandler())
        binding.addressListComposeView.setContent {
            PassengerAppTheme {
                AddressListFromLiveData(
                    addressesLiveData = viewModel.suggestionItems,
                )
            }
        }

        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            // Only a non-null result from take() triggers a refresh.
            val addressToDismiss = it.take()
            if (addressToDismiss != null) {
                viewModel.refresh()
            }
        }

        setImeVisibility()

        return binding.root
    }

    /**
     * final, so every subclass reloads its data each time the screen comes back into view.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
