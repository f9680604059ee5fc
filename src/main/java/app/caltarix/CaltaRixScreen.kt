/*
 * Draws the flight tracker form from the view model. The toolbar, the loading, content and error
 * flags and the save button are LiveData observed as Compose state, while the three field models
 * are read directly through their .value. Each field edit calls its setter and then
 * updateSaveEnabled, so the save button model is rechecked after every change.
 */
package app.caltarix

import addcard.ToolbarScaffold
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.primaryButtonDefault
import app.ride.ui.renderInputField
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel

/**
 * The flight tracker form: toolbar, then airline, flight number and airport fields, then the save
 * button. Every edit goes through the view model's setter and re-checks whether saving is allowed.
 */
@Composable
fun CaltaRixScreen(viewModel: CaltaRixViewModel) {
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel())
    val isLoading by viewModel.isLoading.observeAsState(false)
    // Until the view model emits, the form content is shown and the error state is not.
    val isContent by viewModel.isContent.observeAsState(true)
    val isError by viewModel.isError.observeAsState(false)
    // With no initial value this stays null until the LiveData emits, so the button is skipped
    // until then.
    val saveButton by viewModel.saveButtonState.observeAsState()

    PassengerAppTheme {
        ToolbarScaffold(
            isLoading = isLoading,
            showContent = isContent,
            isError = isError,
            toolbar = toolbar,
        ) {
            Column(modifier = Modifier.padding(Dimens.dimension17)) {
                CaltaRixField(viewModel.airlineState.value) { text ->
                    viewModel.setAirline(text)
                    // The setter runs first so that the save check sees the new text.
                    viewModel.updateSaveEnabled()
                }
                CaltaRixField(viewModel.flightNumberState.value) { text ->
                    viewModel.setFlightNumber(text)
                    viewModel.updateSaveEnabled()
                }
                CaltaRixField(viewModel.airportState.value) { text ->
                    viewModel.setAirport(text)
                    viewModel.updateSaveEnabled()
                }
                // The button is drawn only when a model is present.
                saveButton?.let { model: PrimaryButtonModel ->
                    primaryButtonDefault(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.dimension17),
                        model = model,
                    )
                }
            }
        }
    }
}

@Composable
private fun CaltaRixField(model: InputFieldModel, onTextChanged: (String) -> Unit) {
    // The copy replaces the model's own onValueChange, and the callback's second argument is
    // dropped, so only the text reaches the view model.
    renderInputField(
        model.copy(onValueChange = { text, _ -> onTextChanged(text) }),
        Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.dimension17),
    )
}
