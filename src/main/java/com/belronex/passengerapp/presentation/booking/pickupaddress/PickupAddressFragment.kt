/*
 * Hosts pickup address selection inside the booking activity. It inflates a data-bound layout and
 * fills its Compose slots, then links its own view model, taken from the activity's store, with
 * the activity's booking view model. A first start resets the screen to the pickup step, seeds the
 * address button and opens the address fields. A recreation restores the bottom sheet position and
 * posts a dismiss signal instead. Sheet slides drive the MotionLayout and the view model's sheet
 * modes. Destroying the view clears the map camera and markers on the shared booking view model.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.BaseViewModelActivity
import app.ui.binding.PickupAddressBaseBinding
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.util.Event
import app.ui.bindDialogs
import app.ui.getStringResource
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import androidx.compose.runtime.snapshotFlow as flowFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pickupaddress.support.AddressClickListener
import com.belronex.passengerapp.BaseViewModelFragment2
import pickupaddress.support.DestinationSelectedReference
import app.favourites2.DismissSignal
import pickupaddress.support.PickupAddressBody
import pickupaddress.support.PickupAddressFragmentArgs
import pickupaddress.support.PickupAddressLoadLauncher
import pickupaddress.support.PickupAddressLoader
import pickupaddress.support.PickupAddressScreen
import pickupaddress.support.PickupAddressSearchStateProvider
import pickupaddress.support.PickupAddressSelectionHandler
import pickupaddress.support.PickupAddressStateGetter
import pickupaddress.support.PickupAddressStateObserver
import pickupaddress.support.PickupAddressStateUpdateCoroutine
import pickupaddress.support.PickupAddressSubmitHandler
import pickupaddress.support.PickupErrorObserver
import pickupaddress.support.PickupNavigationObserver
import pickupaddress.support.PickupOptionsObserver
import pickupaddress.support.PickupOverlayContent
import pickupaddress.support.PickupResultObserver
import pickupaddress.support.PickupSavedObserver
import pickupaddress.support.PickupScrollChangeListener
import pickupaddress.support.PickupSelectionHandler
import app.booking.pickup.GetPassengerMessageCoroutine
import app.booking.pickup.PickupEmptyHolder
import app.addressfield.AddressFieldDisplayMode
import app.booking.BookingViewModel
import com.belronex.passengerapp.presentation.booking.BookingActivity
import app.passenger.theme.PassengerAppTheme
import app.toolbar.PickupSearchItemButtonModel
import app.booking.BookingDateTimeController

class PickupAddressFragment :
    BaseViewModelFragment2<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController
    /**
     * Set at the start of onCreateView; every later callback that touches views depends on it, so
     * none may run before the view is created.
     */
    private lateinit var binding: PickupAddressBaseBinding
    /**
     * Must be assigned, directly or through sharedAddressViewModel, before onCreateView, which
     * observes its dismissEvents.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The activity's shared address view model as the fragment component hands it over; this
     * screen reads it as [favouriteActionsViewModel], whose dismiss events refresh the screen.
     */
    var sharedAddressViewModel: FavouriteActionsViewModel
        get() = favouriteActionsViewModel
        set(value) {
            favouriteActionsViewModel = value
        }

    /**
     * The booking view model of the hosting [BookingActivity]: this screen starts its loading,
     * observes its events and clears its map state when the view goes away.
     */
    private val bookingViewModel: BookingViewModel
        get() = (requireActivity() as BookingActivity).viewModel

    /**
     * The same activity-wide booking view model under the name the booking fragments give it
     * (see app.booking.BaseBookingFragment): the support observers hand the pickup chips, the
     * saved pickup and the navigation on to it.
     */
    internal val sharedViewModel: BookingViewModel
        get() = bookingViewModel

    /**
     * Last sheet position, from 0 (collapsed) to 1 (expanded). It is saved under
     * BOTTOM_SHEET_EXPANSION_PROGRESS and replayed on recreation.
     */
    private var bottomSheetProgress: Float = 0f

    /**
     * Null whenever the hosting activity is not a BaseViewModelActivity; the snackbar anchor below
     * follows the same rule.
     */
    override val bannerView: View? get() {
        return (activity as? BaseViewModelActivity<*>)?.bannerAnchor()
    }

    override val snackbarAnchor get() = (activity as? BaseViewModelActivity<*>)?.bannerParent()

    override val widthMode: AddressFieldDisplayMode get() {
        return viewModel.getSheetMode()
    }

    /**
     * True only while the view model is on the PICKUP step.
     */
    override fun isPickupMode(): Boolean {
        return viewModel.step == PickupAddressViewModel.PickupStep.PICKUP
    }

    /**
     * Only the exact end points switch the width mode: 0f gives WRAP and 1f gives EXPANDED. A
     * value such as 0.5f keeps the current mode and only moves the MotionLayout, which is updated
     * on every call.
     */
    override fun onBottomSheetSlide(float: Float) {
        bottomSheetProgress = float
        if (float == 0f)
            viewModel.applySheetMode(AddressFieldDisplayMode.WRAP)
        else if (float == 1f)
            viewModel.applySheetMode(AddressFieldDisplayMode.EXPANDED)
        binding.rootMotionLayout.progress = float
    }

    /**
     * Runs after onCreateView, so binding is already set when the listener is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.rootMotionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {

            }

            override fun onTransitionChange(
                log: MotionLayout?,
                start: Int,
                end: Int,
                progress: Float,
            ) {

                // The threshold depends on the starting mode. From WRAP the sheet shows FULL above
                // 0.4; from EXPANDED it shows SUMMARY below 0.6. At 0.5 both give FULL, while at
                // 0.45 WRAP gives FULL and EXPANDED gives SUMMARY. Any other mode posts nothing.
                // postValue delivers on the main thread later, so rapid frames collapse to the
                // latest value.
                if (viewModel.getSheetMode() == AddressFieldDisplayMode.WRAP) {
                    if (progress > 0.4f) {
                        viewModel.sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.FULL)
                    } else
                        viewModel.sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.SUMMARY)
                } else if (viewModel.getSheetMode() == AddressFieldDisplayMode.EXPANDED) {
                    if (progress < 0.6f) {
                        viewModel.sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.SUMMARY)
                    } else
                        viewModel.sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.FULL)
                }
            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int,
            ) {

            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class result is ignored; the returned view is the data-binding root inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, com.apcurium.MK.ACTaxi.R.layout.fragment_pickup_address,
                    container, false)

        // Each Compose slot is wrapped in the app theme and receives the fragment, so its content
        // reads the fragment's view models.
        binding.suggestionComposeView.setContent {
            PassengerAppTheme {
                PickupAddressContent(this)
            }
        }

        binding.contentComposeView.setContent {
            PassengerAppTheme {
                PickupFavouritesContent(this)
            }
        }
        binding.summaryComposeView.setContent {
            PassengerAppTheme {
                PickupSheetContent(this)
            }
        }
        binding.fieldsScrollView.setOnScrollChangeListener(PickupScrollChangeListener())

        // Recreation path. The view model lives in the activity's store, so step and fields
        // survive; only the sheet position has to be replayed through onBottomSheetSlide. The
        // posted DismissSignal reaches PickupResultObserver, which is registered further down.
        if (savedInstanceState != null) {
            bottomSheetProgress =
                savedInstanceState.getFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", bottomSheetProgress)
            onBottomSheetSlide(bottomSheetProgress)
            viewModel.dismissSheetEvents.postValue(Event(DismissSignal))

        } else {
            // Fresh-start path: return to the pickup step and seed the address button with the
            // destination prompt and a click reference to this view model.
            viewModel.showPickupStep()
            viewModel.addressLiveData.postValue(PickupSearchItemButtonModel(viewModel.getStringResource(com.apcurium.MK.ACTaxi.R.string.pickup_screen_label_anonymousEnterDestination),
                DestinationSelectedReference(viewModel)))

            viewModel.pickupViewModel.apply {
                // Posts an empty booking state; PickupSavedObserver, registered later, still
                // receives it because LiveData hands its latest value to new observers.
                bookingStateLiveData.postValue(Event(PickupEmptyHolder))
                // Runs in the pickup view model's scope, not the view's, so the message load
                // continues through view recreation.
                viewModelScope.launch(Dispatchers.Main, block = GetPassengerMessageCoroutine(this, null))
            }

            with(viewModel.addressViewModel) {
                // Resets the address fields before installing the launcher that starts loading
                // once a selection completes.
                resetAndRefresh()
                onSelectionComplete =
                    PickupAddressLoadLauncher(viewModel)

                // navArgs reads the fragment's arguments; focusedField decides which address field
                // opens with focus.
                val safeArgs: PickupAddressFragmentArgs by navArgs()
                showAddressFields(safeArgs.focusedField)
            }

        }

        // Both flows are collected in the view's lifecycle scope. They stop with the view and
        // are started again each time the view is created.
        flowFrom(PickupAddressSearchStateProvider(viewModel))
            .onEach { PickupAddressStateUpdateCoroutine(viewModel).run() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // snapshotFlow emits once when collection starts and then again whenever the Compose state
        // read by the provider changes. The loader therefore also runs once on every view
        // creation.
        flowFrom(PickupAddressStateGetter(viewModel))
            .onEach { PickupAddressLoader(viewModel)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Called on every view creation, including recreation after a configuration change.
        bookingViewModel.startLoading()
        binding.apply {
            // Needed so the layout's LiveData expressions update; the this@ label stops viewModel
            // from resolving to the binding's own property.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PickupAddressFragment.viewModel
        }


        // A true value scrolls the address fields back to the top; false leaves the scroll
        // position alone.
        viewModel.isPickupLiveData.observe(viewLifecycleOwner, { isScreenStateReset ->
            if (isScreenStateReset) binding.fieldsScrollView.scrollTo(0, 0)
        })

        // Only dismiss events that carry content trigger a refresh.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            if (it.content != null) {
                viewModel.refresh()
            }
        }

        binding.suggestionComposeView.setOnClickListener(AddressClickListener(this))

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered afresh on each onCreateView.
        viewModel.pickupViewModel.ratingBannerLiveData.observe(viewLifecycleOwner,
            PickupOptionsObserver(this))
        viewModel.pickupViewModel.deliveryChipLiveData.observe(viewLifecycleOwner,
            PickupErrorObserver(this))
        viewModel.pickupViewModel.bookingStateLiveData.observe(viewLifecycleOwner,
            PickupSavedObserver(this))
        bookingViewModel.showErrorEvent.observe(viewLifecycleOwner, PickupSelectionHandler(this))
        bookingViewModel.noCarsEvent.observe(
            viewLifecycleOwner, PickupAddressSubmitHandler(this))
        bookingViewModel.addressSelectEvent.observe(viewLifecycleOwner,
            PickupAddressStateObserver(this))
        bookingViewModel.rideStateEvent.observe(viewLifecycleOwner,
            PickupAddressSelectionHandler(this))
        viewModel.pickupViewModel.navigationEvents.observe(viewLifecycleOwner, BannerObserver())
        // Lets the pickup view model show its dialogs in this context while the view lifecycle is
        // active.
        viewModel.pickupViewModel.bindDialogs(context, viewLifecycleOwner)
        viewModel.dismissSheetEvents.observe(viewLifecycleOwner, PickupResultObserver(this))
        viewModel.finishEvent.observe(viewLifecycleOwner, PickupNavigationObserver(this))

        // The map slot has no theme wrapper, unlike the three slots set up earlier.
        binding.mapComposeView.setContent {
            PickupAddressScreen(this)
        }
        binding.infoBannerView.setContent {
            PickupAddressBody(this)
        }

        binding.toolbarView.setContent {
            PickupOverlayContent(this)
        }
        return binding.root
    }

    /**
     * The booking view model outlives this view, so posting null to its camera event and both
     * marker states keeps this screen's map state from lingering.
     */
    override fun onDestroyView() {
        bookingViewModel.apply {
            mapCameraEvent.postValue(null)
            destinationMarkerState.postValue(null)
            pickupMarkerState.postValue(null)
        }
        super.onDestroyView()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs after onCreateView and removes every loadingLiveData observer registered with this
     * view's lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingLiveData.removeObservers(viewLifecycleOwner)


    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, in addition to refreshes triggered by dismiss events.
        viewModel.refresh()
    }

    /**
     * Hands back the activity's ViewModelStore in place of the fragment's own, so view models kept
     * there last as long as the activity.
     */
    override val fragmentViewModelStore: ViewModelStore get() = requireActivity().viewModelStore

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreateView, or the sheet position restores to the
        // default.
        outState.putFloat("BOTTOM_SHEET_EXPANSION_PROGRESS", bottomSheetProgress)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_SHEET_INDEX = 0
    }

}
