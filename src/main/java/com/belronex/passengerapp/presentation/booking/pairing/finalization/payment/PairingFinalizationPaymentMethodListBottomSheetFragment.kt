/*
 * Shows the payment method list bottom sheet for pairing finalization and refreshes its tracking
 * view model when the card actions view model reports a finish event. Both view models come from
 * the activity's store, so they are shared with other users of that store. The sheet's own store
 * comes from obtainViewModelStore. The card one comes from a lazy delegate built from the injected
 * factory and the activity's creation extras.
 */
package com.belronex.passengerapp.presentation.booking.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.analytics3.HiltPairingPaymentFragment
import app.analytics3.TrackingViewModel
import payment.cardactions.CreditCardActionsViewModel
import com.belronex.passengerapp.ViewModelFactory
import javax.inject.Inject

class PairingFinalizationPaymentMethodListBottomSheetFragment : HiltPairingPaymentFragment<TrackingViewModel>(TrackingViewModel::class.java) {

    override fun obtainViewModelStore() = requireActivity().viewModelStore

    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * The factory of the activity's card actions view model, as the fragment component hands it
     * over; this sheet keeps it as [creditCardActionsViewModelFactory].
     */
    var paymentMethodsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>
        get() = creditCardActionsViewModelFactory
        set(value) {
            // Writes through to the injected field, so both names always return the same factory.
            creditCardActionsViewModelFactory = value
        }

    /**
     * Nothing is resolved until value is first read, so the factory only has to be injected by the
     * time onCreateView runs.
     */
    private val creditCardActionsViewModelDelegate = createViewModelLazy(
        viewModelClass = CreditCardActionsViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { creditCardActionsViewModelFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // First access creates or fetches the activity-scoped instance, and the observer is bound
        // to the view lifecycle so it stops with the view.
        creditCardActionsViewModelDelegate.value.finishEvents.observe(viewLifecycleOwner) {
            if (it.take() != null) {
                viewModel.refresh()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
