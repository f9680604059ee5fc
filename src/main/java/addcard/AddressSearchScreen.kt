package addcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.address.prebooking.SearchAddressViewModel
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.AddressListFromLiveData
import app.ride.ui.ReviewForm
import app.ride.ui.ToolbarWithTitle

/**
 * The address search screen of the search fragments: the toolbar, the search field and the
 * suggestions, each drawn from the view model's state once it holds a value. [modifier] places
 * the field and the list below the toolbar.
 */
@Composable
fun AddressSearchScreen(viewModel: SearchAddressViewModel, modifier: Modifier = Modifier) {
    PassengerAppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The toolbar is drawn only once the view model has published its model.
            viewModel.getToolbarState().observeAsState().value?.let { toolbarModel ->
                ToolbarWithTitle(toolbarModel)
            }
            Column(modifier = modifier) {
                ReviewForm.reviewField(viewModel.getContentState())
                AddressListFromLiveData(viewModel.getSuggestionsState())
            }
        }
    }
}
