package com.belronex.passengerapp.presentation.booking.tipPostTrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.passenger.theme.PassengerAppTheme
import app.tip.TipPostTripBaseFragment
import app.tip.TipPostTripFragmentArgs
import app.tip.TipPostTripViewModel
import app.tip.TipScreen
import app.ui.binding.TipComposeBaseBinding
import com.apcurium.MK.ACTaxi.R
import app.booking.BookingDateTimeController

/**
 * The tip offered after a ride, for the booking named in the arguments or, without one, for the
 * current ride.
 */
class TipPostTripFragment :
    TipPostTripBaseFragment<TipPostTripViewModel>(TipPostTripViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per fragment, not again when only the view is recreated.
        val args: TipPostTripFragmentArgs by navArgs()
        viewModel.load(args.bookingId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<TipComposeBaseBinding>(
            inflater,
            R.layout.fragment_tip_post_trip,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.setContent {
            PassengerAppTheme {
                TipScreen(viewModel)
            }
        }
        return binding.root
    }
}
