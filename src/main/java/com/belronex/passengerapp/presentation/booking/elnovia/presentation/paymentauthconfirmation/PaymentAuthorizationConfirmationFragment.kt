/*
 * Shows the payment authorization confirmation screen, which the user cannot dismiss. onCreateView
 * inflates a data-bound layout and starts sharedViewModel polling. It then launches the view
 * model's loader on the main dispatcher in viewModelScope. Finally it fills the layout's
 * ComposeView with PaymentComposables.defaultContent. navigator is lateinit, so it must be
 * assigned before it is read.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.paymentauthconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.fragment.BaseHiltFragment
import app.fragment.PaymentAuthorizationConfirmationViewModel as PaymentAuthViewModel
import app.fragment.PaymentComposables
import app.ui.binding.PaymentAuthBaseBinding
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.BookingDateTimeController

class PaymentAuthorizationConfirmationFragment :
    BaseHiltFragment<PaymentAuthViewModel>(PaymentAuthViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: PaymentAuthBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_authorization_confirmation,
            container,
            false,
        )
        // Binding to viewLifecycleOwner makes LiveData in the layout update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        sharedViewModel.startPolling()
        viewModel.apply {
            // viewModelScope ties loader to the view model, so it survives the view being
            // recreated and is cancelled when the view model is cleared.
            viewModelScope.launch(Dispatchers.Main) {
                loader()
            }
        }
        binding.composeView.setContent(PaymentComposables.defaultContent)
        return binding.root
    }

    /**
     * Returning false keeps the user from dismissing this screen.
     */
    override val isDismissible: Boolean get() = false
}
