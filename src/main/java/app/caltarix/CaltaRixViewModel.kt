/*
 * Holds the state of a flight lookup form: a toolbar, four text inputs and a save button, exposed
 * as LiveData and Compose state. The setters write user text into the input states.
 * buildQueryObject reads those states back, together with endDateTime, into a DomainFlightInfo.
 * updateSaveEnabled checks that query with validator and the flight number with
 * flightNumberValidator, then switches the save button on or off. Subclasses supply onClear,
 * onSearch and onSave, while the toolbar arrow and reset both go to onBack.
 */
package app.caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.caltarix.FlightInfoMapper as AnalyticsTracker
import app.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.StateFlow as ValueSource
import flight.DomainFlightInfo
import app.formatting.BookingRepository
import datetime.DateTimeProvider as Navigator
import flightnumber.FlightInfoSaver as FlightInfoRepository
import app.text.toUiText
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import util.ResultUtils as FlightQueryValidator
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import validation.EmailValidator as FlightNumberValidator
import java.time.ZonedDateTime
import state.Result

abstract class CaltaRixViewModel(
    application: Application,
    val bookingRepository: BookingRepository,
    val flightNumberValidator: FlightNumberValidator,
    val analyticsTracker: AnalyticsTracker,
    val navigator: Navigator,
    val repository: FlightInfoRepository,
    val validator: FlightQueryValidator,
    val saveEnabledFlow: ValueSource<Boolean>? = null,
    val configurationRepository: ConfigurationRepository,
    val loadDateSuspend: suspend (ZonedDateTime) -> Any?,
    val onSearchClick: (() -> Unit)? = null,
    val onClearClick: () -> Any?,
    val onBack: () -> Any?
) : ScreenViewModel(application) {

    var startDateTime: ZonedDateTime? = null
    /**
     * Set from outside. When it is non-null, it alone makes buildQueryObject return a query, and
     * it becomes the arrivalTime.
     */
    var endDateTime: ZonedDateTime? = null

    /**
     * The left arrow's click calls the onBack constructor lambda and ignores what it returns.
     */
    val uiState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = toUiText(getStringResource(R.string.flight_tracker_title)),
            subtitle = getStringResource(R.string.flight_tracker_subtitle),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = { onBack() }
            )
        )
    }
    val airlineState = mutableStateOf(InputFieldModel())
    val flightNumberState = mutableStateOf(InputFieldModel())
    val airportState = mutableStateOf(InputFieldModel())

    val dateState = mutableStateOf(InputFieldModel())

    /**
     * Starts disabled, and only updateSaveEnabled turns it on. The onClick lambda reaches the
     * subclass's onSave at click time, not during construction.
     */
    val saveButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getStringResource(R.string.flight_tracker_save),
            isEnabled = false,
            onClick = { onSave() }
        )
    }

    /**
     * Reset uses the same onBack lambda as the toolbar arrow.
     */
    override fun reset() { onBack() }

    // Builds the search query from the trimmed, non-empty inputs; null when nothing was entered.
    fun buildQueryObject(): DomainFlightInfo? {
        // Blank text becomes null and other text is trimmed, so "  AB12 " gives "AB12" and "   "
        // gives null.
        val flightNum = flightNumberState.value.value?.takeIf { it.isNotBlank() }?.trim()
        val airline = airlineState.value.value?.takeIf { it.isNotBlank() }?.trim()
        val date = dateState.value.value?.takeIf { it.isNotBlank() }?.trim()
        val airport = airportState.value.value?.takeIf { it.isNotBlank() }?.trim()

        // Any single field is enough to build a query; all of them absent yields null.
        return if (flightNum != null || airline != null || endDateTime != null || date != null || airport != null) {
            // The airport text field is passed as the terminal.
            return DomainFlightInfo(
                number = flightNum,        // String?
                airline = airline,         // String?
                arrivalTime = endDateTime, // ZonedDateTime?
                terminal = airport         // String?
            )
        } else {
            null
        }
    }

    abstract fun onClear()

    abstract fun onSearch()

    abstract fun onSave()

    /**
     * Each setter replaces the whole InputFieldModel through copy, which keeps its other fields
     * and lets Compose see the new value. None of the setters refreshes the save button, so
     * updateSaveEnabled must be called afterwards.
     */
    fun setAirline(value: String) {
        airlineState.value = airlineState.value.copy(value = value)
    }

    fun setAirport(value: String) {
        airportState.value = airportState.value.copy(value = value)
    }

    fun setFlightNumber(value: String) {
        // Stored upper-cased, so typing "ba123" is shown and validated as "BA123".
        flightNumberState.value = flightNumberState.value.copy(value = value.uppercase())
    }

    fun setDate(value: String) {
        dateState.value = dateState.value.copy(value = value)
    }

    // Save is enabled only when the query is valid and the flight number passes validation.
    fun updateSaveEnabled() {
        // When nothing is entered, the null query goes to validator unchanged.
        val isEnabled = validator.isValid(buildQueryObject())
        val flightValidation = flightNumberValidator.validate(flightNumberState.value.value)

        // Only a Success result counts as a valid flight number.
        val isFlightValid = when (flightValidation) {
            is Result.Success -> true
            is Result.Failure -> false
        }

        // copy keeps the title and onClick and changes only isEnabled.
        val currentState = saveButtonState.value
        saveButtonState.value = currentState?.copy(
            isEnabled = isEnabled && isFlightValid
        )
    }

}
