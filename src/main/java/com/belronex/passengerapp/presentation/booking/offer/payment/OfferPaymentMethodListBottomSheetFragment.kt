package com.belronex.passengerapp.presentation.booking.offer.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.base.AppEventBinder
import app.booking.ui.OfferPaymentHiltFragment
import app.booking.ui.ElnoViaViewModel
import app.rides.showPaymentMethodList
import com.belronex.passengerapp.ViewModelFactory
import javax.inject.Inject

class OfferPaymentMethodListBottomSheetFragment : OfferPaymentHiltFragment<ElnoViaViewModel>(
    ElnoViaViewModel::class.java) {

    @Inject lateinit var creditCardActionsViewModelFactory: ViewModelFactory<AppEventBinder>

    /**
     * The factory of the activity's card actions view model, as the fragment component hands it
     * over; this sheet keeps it as [creditCardActionsViewModelFactory].
     */
    var paymentMethodsViewModelFactory: ViewModelFactory<AppEventBinder>
        get() = creditCardActionsViewModelFactory
        set(value) {
            creditCardActionsViewModelFactory = value
        }

    /**
     * Activity scoped, so card action events raised by other screens in the same activity reach
     * this sheet.
     */
    private val creditCardActionsViewModel by activityViewModels<AppEventBinder> { creditCardActionsViewModelFactory }

    // View models of this sheet live in the host activity's store.
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observes with the view lifecycle so the observer is dropped when the view is destroyed.
        creditCardActionsViewModel.finishEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                // Each event triggers one refresh; events already handled are skipped, so a
                // re-subscription does not refresh again.
                viewModel.refresh()
            }
        }
        // The base call's result is not used; the sheet shows its own Compose content.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                showPaymentMethodList(viewModel)
            }
        }
    }
}
