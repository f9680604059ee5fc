package com.belronex.passengerapp.presentation.payments.presentation.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.paymentmethods.DefaultPaymentMethodListViewModel
import app.rides.showPaymentMethodList
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment
import com.belronex.passengerapp.ViewModelFactory
import payment.cardactions.CreditCardActionsViewModel

/**
 * The user's payment methods, where the default one is chosen and cards are added or opened for
 * their actions.
 */
class UserPaymentMethodListFragment :
    BaseViewModelFragment<DefaultPaymentMethodListViewModel>(DefaultPaymentMethodListViewModel::class.java) {

    /**
     * The factory of the activity's card actions view model; set by the fragment component before
     * onCreateView first reads [cardActionsViewModel].
     */
    lateinit var paymentMethodsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * Activity scoped, so the events of the card actions screen opened from this list reach it.
     */
    private val cardActionsViewModel by activityViewModels<CreditCardActionsViewModel> { paymentMethodsViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each close of the card actions screen reloads the list once, so changed cards show.
        cardActionsViewModel.finishEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                viewModel.refresh()
            }
        }
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                showPaymentMethodList(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every showing, so a card added in another screen appears.
        viewModel.refresh()
    }
}
