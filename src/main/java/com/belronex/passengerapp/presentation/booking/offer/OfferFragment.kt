/*
 * Shows the booking offer screen as a Compose sheet inside a data-bound layout, linking a
 * per-screen offer view model to the activity-wide booking view model. One-shot events from the
 * offer model (ride offered, dismissed) reload coupons and booking data on the shared model, while
 * address field events from the shared model are passed back to the offer model. On view creation
 * the sheet is set to wrap mode, three background fetches start on the view model's scope and
 * offer loading begins, and every resume then calls refresh. Popup state is shown as yes/no
 * dialogs whose buttons are built from the warning, and payment results return through
 * onActivityResult.
 */
package com.belronex.passengerapp.presentation.booking.offer

import app.addressfield.AddressFieldDisplayMode
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import app.ui.binding.OfferBaseBinding as OfferFragmentBinding
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.wallet.PaymentData
import app.booking.ui2.OfferContent
import androidx.lifecycle.viewModelScope
import dialog.OptionalDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.BaseBookingFragment
import offer.ErrorHandler
import offer.FetchConfigJob
import offer.FetchDateCoroutine
import offer.FetchPrimaryDataCoroutine
import offer.FirstButtonCallback
import offer.OfferViewModelImpl
import offer.PrimaryActionHandler
import offer.SecondButtonCallback
import offer.SecondaryActionHandler
import util.EventObserver
import app.booking.BookingDateTimeController
import app.booking.BookingViewModel

class OfferFragment : BaseBookingFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    /** The activity-wide booking map behind the offer sheet, shared through [sharedViewModel]. */
    private val viewModel2: BookingViewModel
        get() = sharedViewModel

    /**
     * Mirrors the offer model's sheet state, which onViewCreated sets to WRAP.
     */
    override val widthMode: AddressFieldDisplayMode
        get() = viewModel.sheetState

    /**
     * Using the activity's store keeps the view model alive across recreation of this fragment's
     * view, and any fragment reading the same store gets the same instance.
     */
    override val fragmentViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Result of the Google Pay payment data request
        if (requestCode == 555) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    intent?.let {
                        // The token is forwarded as JSON only when the intent holds parsable
                        // payment data; a null intent or null data does nothing.
                        PaymentData.getFromIntent(it)?.let { data ->
                            viewModel.processGooglePayToken(data.toJson())
                        }
                    }
                }
                // Clears any error on the booking button by posting a copy; if the button state is
                // still null, null is posted again.
                Activity.RESULT_CANCELED -> {
                    viewModel.bookingButtonState.let {
                        it.postValue(it.value?.copy(error = null))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded here; the data-bound root below becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<OfferFragmentBinding>(
            inflater,
            R.layout.fragment_offer,
            container,
            false
        ).apply {
            // Lets LiveData expressions in the layout follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.offerRideEvent.observe(viewLifecycleOwner) {
            // Reloads run only when take() returns content, so a re-observed event does not
            // trigger them a second time.
            it.take()?.let {
                viewModel2.loadCoupons()
                viewModel2.load()
            }
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            it.take()?.let {
                viewModel2.loadCoupons()
            }
        }

        viewModel.validationTrigger.observe(viewLifecycleOwner, EventObserver())

        viewModel2.addressFieldEvents.observe(viewLifecycleOwner) {
            it.take()?.let {
                val type = it.addressFieldType
                viewModel.onAddressFieldEvent(type)
            }
        }
        // Loads shared booking data each time the view is created, separately from the reload that
        // follows an offered ride.
        viewModel2.load()
        binding.composeView.setContent {
            // The sheet receives the offer model plus a callback that reloads coupons on the
            // shared model.
            OfferContent(viewModel, { viewModel2.loadCoupons() })
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.popupState.observe(viewLifecycleOwner) { warning ->
            warning?.let {
                // With an app error, the dialog text comes from that error; without one, fixed
                // duplicated-prebook strings are shown, and each button handler is built from the
                // same warning.
                if (it.appError != null) {
                    OptionalDialog(
                        context = context,
                        title = it.appError.displayTitle,
                        message = it.appError.displayMessage,
                        positiveButtonRes = R.string.dialog_button_yes,
                        onPositive = ::PrimaryActionHandler.invoke(warning),
                        negativeButtonRes = R.string.dialog_button_no,
                        onNegative = ::SecondaryActionHandler.invoke(warning)
                    ).show()
                } else {
                    OptionalDialog(
                        context = context,
                        titleRes = R.string.duplicated_prebook_not_acknowledged_error_description_title,
                        messageRes = R.string.duplicated_prebook_not_acknowledged_error_description,
                        positiveButtonRes = R.string.dialog_button_yes,
                        onPositive = ::FirstButtonCallback.invoke(warning),
                        negativeButtonRes = R.string.dialog_button_no,
                        onNegative = ::SecondButtonCallback.invoke(warning)
                    ).show()
                }
            }
        }

        viewModel.sheetState = AddressFieldDisplayMode.WRAP
        // The three fetches run concurrently on the default dispatcher within the view model's
        // scope, so they outlive the view and are cancelled with the view model. Only the
        // primary-data job has a completion handler, which also runs on failure or cancellation.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            FetchPrimaryDataCoroutine(viewModel).run()
        }.invokeOnCompletion(ErrorHandler(viewModel))
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            FetchDateCoroutine(viewModel).run()
        }
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            FetchConfigJob(viewModel).run()
        }
        // Runs right after the fetches are launched, without waiting for any of them.
        viewModel.startOffersLoading()
    }
}
