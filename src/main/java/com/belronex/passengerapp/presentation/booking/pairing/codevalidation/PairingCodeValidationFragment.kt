/*
 * Shows the code-validation step of booking pairing as a Compose screen. On view creation it
 * copies the pairing info and pairing intent id from the navigation arguments into the view model.
 * From the driver and vehicle in that info it builds the display model and posts it to the view
 * model's submit button state, which the screen reads. It asks the view model to refresh each time
 * the fragment resumes. The values are assigned before the display model is built, because the
 * vehicle is read back from the view model.
 */
package com.belronex.passengerapp.presentation.booking.pairing.codevalidation

import app.passenger.theme.PassengerAppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseCodeValidationFragment
import app.ui.PropertyViewModel
import booking.pairing.codevalidation.CodeValidationDriverInfoViewModel
import booking.pairing.codevalidation.PairingCodeValidationFragmentArgs
import booking.pairing.codevalidation.PairingCodeValidationViewModel
import booking.pairing.codevalidation.PayCodeContent
import app.booking.BookingDateTimeController

class PairingCodeValidationFragment :
    BaseCodeValidationFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // navArgs reads the fragment's arguments lazily, on first access to args, and throws if
        // the fragment was started without arguments.
        val args by navArgs<PairingCodeValidationFragmentArgs>()
        val pairingInfo = args.pairingInfo
        val pairingIntentId = args.pairingIntentId
        viewModel.pairingInfo = pairingInfo
        viewModel.bookingId = pairingIntentId
        val driver = pairingInfo.driver
        // pairingInfo was assigned just above, so this is the same object's vehicle; the safe call
        // leaves vehicle null when pairingInfo has none.
        val vehicle = viewModel.pairingInfo?.vehicle

        // postValue hands the value to observers on the main thread after a delay, not at once.
        // canShowProperty is false whenever the text is null or empty, so a driver with no name
        // leaves that row hidden. describe runs a second time to compute the flag.
        viewModel.submitButtonState.postValue(
            CodeValidationDriverInfoViewModel(
                driverImageUrl = driver?.pictureUrl,
                driverName = PropertyViewModel(
                    property = driver?.name,
                    canShowProperty = !driver?.name.isNullOrEmpty()
                ),
                vehicleDescription = PropertyViewModel(
                    property = vehicle?.describe(context = viewModel.getApplication()),
                    canShowProperty = !vehicle?.describe(context = viewModel.getApplication()).isNullOrEmpty()
                )
            )
        )
        return ComposeView(context = requireContext()).apply { setContent { PassengerAppTheme { PayCodeContent(viewModel) } } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen or from the background, so
        // the view model reloads its data each time.
        viewModel.refresh()
    }
}
