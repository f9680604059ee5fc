/*
 * Lists payment methods in a bottom sheet during delivery booking and reloads the list when the
 * activity's card actions view model reports a finished action. The sheet hands its base class the
 * activity's ViewModelStore instead of its own, and it reads the card actions view model from that
 * activity scope, so the factory must be injected before onCreateView runs.
 */
package com.belronex.passengerapp.presentation.booking.delivery.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import payment.cardactions.CreditCardActionsViewModel
import flow.FlowViewModel
import com.belronex.passengerapp.ViewModelFactory
import javax.inject.Inject
import app.paymentmethods.PaymentMethodBaseDialog as PaymentMethodListBottomSheetFragment
import app.paymentmethods.PaymentMethodListViewModel

class DeliveryPaymentMethodListBottomSheetFragment : PaymentMethodListBottomSheetFragment<PaymentMethodListViewModel>(
    PaymentMethodListViewModel::class.java,
) {
    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * The factory of the activity's card actions view model, as the fragment component hands it
     * over; this sheet keeps it as [creditCardActionsViewModelFactory].
     */
    var paymentMethodsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>
        get() = creditCardActionsViewModelFactory
        set(value) {
            creditCardActionsViewModelFactory = value
        }
    /**
     * Created lazily on first access, through the injected factory, so it shares the instance held
     * by the activity.
     */
    private val creditCardActionsViewModel: CreditCardActionsViewModel by activityViewModels<FlowViewModel> {
        creditCardActionsViewModelFactory
    }
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer is registered before the base class builds the view and is tied to
        // viewLifecycleOwner; an event whose take() gives null is skipped, any other event
        // refreshes the list.
        creditCardActionsViewModel.finishEvents.observe(viewLifecycleOwner) { event ->
            event.take() ?: return@observe
            viewModel.refresh()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
