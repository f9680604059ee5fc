/*
 * Shows a prebooking's details with Compose. The view is a ComposeView rendering
 * HistoryPrebookingDetailsScreen from the view model, and once it is created the booking id from
 * the navigation arguments is stored and loading starts.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import screens.HistoryPrebookingDetailsScreen
import booking.HiltPrebookingDetailsFragmentBase
import booking.HistoryPrebookingDetailsFragmentArgs
import booking.HistoryPrebookingDetailsViewModel

class HistoryPrebookingDetailsFragment : HiltPrebookingDetailsFragmentBase<HistoryPrebookingDetailsViewModel>(HistoryPrebookingDetailsViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            HistoryPrebookingDetailsScreen(
                viewModel = viewModel,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: HistoryPrebookingDetailsFragmentArgs by navArgs()
        // bookingId is written before load() runs, and both steps repeat whenever the view is
        // recreated.
        viewModel.bookingId = args.bookingId
        viewModel.load()
    }
}
