/*
 * A themed composable that renders a ListViewModel's items LiveData through showLiveData.
 */
@file:JvmName("ViewModelComposables")

package ui.viewmodel

import androidx.compose.runtime.Composable
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.showLiveData

@Composable
fun Content(viewModel: ListViewModel) {
    PassengerAppTheme {
        showLiveData(viewModel.items)
    }
}
