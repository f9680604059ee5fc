/*
 * Booking details screen drawn with Compose from HistoryDetailsScreen, using a view model kept in
 * the activity's store. When the view is created it clears the shown booking id. Given a booking
 * id argument, it marks loading, clears the summary and fetches on the IO dispatcher; with no id
 * it marks failure. Every resume then asks the view model to refresh.
 */
package com.belronex.passengerapp.presentation.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import screens.HistoryDetailsScreen
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.BaseViewModelFragment2 as HistoryDetailsBaseFragment
import historydetails.HistoryDetailsFetchCoroutine
import historydetails.HistoryDetailsFragmentArgs
import historydetails.HistoryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsFragment : HistoryDetailsBaseFragment<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {
    // The view model is shared with the hosting activity
    override val fragmentViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryDetailsScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val args: HistoryDetailsFragmentArgs by navArgs()

        viewModel.apply {
            showBookingId(null)
            // Because the view model outlives this fragment, the old summary is cleared and the
            // status reset before each fetch, so an earlier booking is not shown meanwhile;
            // postValue applies the null later on the main thread.
            args.bookingId?.let { bookingId ->
                setStatus(LoadingStatus.Loading)
                summaryState.postValue(null)
                viewModelScope.launch(
                    block = HistoryDetailsFetchCoroutine(
                        this,
                        bookingId
                    ), context = Dispatchers.IO
                )
            } ?: run {
                setStatus(LoadingStatus.Failure)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, right after onViewCreated started the fetch.
        viewModel.refresh()
    }
}
