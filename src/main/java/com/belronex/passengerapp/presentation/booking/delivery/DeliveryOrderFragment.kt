package com.belronex.passengerapp.presentation.booking.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.booking.details.BookingScreens2
import app.delivery2.BaseDeliveryOrderFragment
import app.delivery2.DeliveryOrderViewModel2
import app.delivery2.FetchOfferCoroutine
import app.passenger.theme.PassengerAppTheme
import app.booking.BookingDateTimeController

/**
 * The delivery order form: pickup and drop-off, schedule and payment of a delivery.
 */
class DeliveryOrderFragment :
    BaseDeliveryOrderFragment<DeliveryOrderViewModel2>(DeliveryOrderViewModel2::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    /**
     * The order's view model lives in the activity store, where the delivery date and address
     * steps of the same activity reach it.
     */
    override val fragmentViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    BookingScreens2.bookingScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offer is checked first, in the view model's scope, so leaving the screen does not
        // cancel it; the form loads once an offer is available.
        FetchOfferCoroutine(viewModel)(viewModel.pickupAddress, viewModel.destinationAddress)
    }

    override fun onResume() {
        super.onResume()
        // Counts the view and reloads the payment method when none is held yet.
        viewModel.refresh()
    }
}
