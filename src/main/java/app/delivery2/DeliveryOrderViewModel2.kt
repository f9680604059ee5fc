/*
 * Drives a delivery order form. It loads the booking addresses, the user's name, the payment
 * method, a fare and a schedule row into Compose states and LiveData, then submits the order
 * through deliveryOrderUseCase. loadForm is the main entry point, and it must run updateAddress
 * before updateFare, because the fare block reads the pickupAddress and destinationAddress fields
 * that updateAddress stores. updateSummary combines the fare text and the payment method into one
 * payment cell and posts it to bottomSheetState. submitOrder sets the confirm button's loading
 * flag around requestBooking and routes each BookingAction to a navigation ref, an analytics event
 * or an error dialog event, with scheduledTime choosing between the immediate and the prebook
 * analytics events.
 */
package app.delivery2

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.analytics.events2.DeliveryFormConfirmationFailed
import app.analytics.events2.DeliveryFormConfirmationSucceeded
import app.analytics.events2.DeliveryFormPrebookConfirmationFailed
import app.analytics.events2.DeliveryFormPrebookConfirmationSucceeded
import app.analytics.events2.DeliveryFormViewed
import app.booking2.CreateBookingUseCase
import app.configuration.ConfigurationRepository
import app.delivery2.DeliveryOrderViewModel
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.fare.FareDisplayFormatter
import app.formatting.BookingRepository
import app.payment.SetCurrentPaymentMethodUseCase
import app.payment2.NativePaymentMethodUseCase
import app.payment5.PaymentMethod2
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getCardBrandSmallIcon
import app.ui.getStringResource
import app.ui.trackAsync
import app.username.FetchUserFullNameUseCase
import app.util.Event
import app.util.invokeWithNonNullPair
import app.analytics4.TrackAnalyticsEventUseCase
import app.deliveryinfo.SaveDeliveryInfoUseCase
import app.domain.Effect
import app.payments.util.PairingIntentMapper
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodLabel
import app.payments.util.PairingIntentMapper.Companion.getAccessibilityLabel
import app.payments.util.PairingIntentMapper.Companion.getInvalidCardError
import action.BookingAction
import booking.model.DomainBookingAddresses
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.BookingErrorMapper
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.GenericDialogErrorEvent
import domain.fare.FareType
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import repository.PaymentMethodRepository
import app.booking.model.DeliveryScheduleModel
import state.Result
import state.Status
import app.navigation4.GoToDateSelectionAltRef
import app.navigation4.GoToEditCardPaymentValidationRef
import app.navigation4.GoToPaymentAuthorizationAltRef
import app.navigation4.GoToPaymentSelectorRef
import app.navigation4.GoToSetDeliveryAddressRef
import app.navigation4.GoToSetPickupAddressAltRef
import app.navigation4.OnDeliveryConfirmedRef
import app.navigation4.OnDeliveryOrderDismissedRef
import app.coupon.GetBookingCouponUseCaseImpl as LocaleProvider
import addresses.AddressUseCase
import pricing.FareCalculator
import wallet.PaymentStatusProvider
import kotlinx.coroutines.launch

/**
 * addressRepository supplies the booking addresses, paymentRepository the stored payment method,
 * scheduleAvailabilityUseCase the schedule row's visibility, and errorNavigator receives every
 * analytics event tracked here.
 */
class DeliveryOrderViewModel2 internal constructor(
    application: Application,
    private val addressUseCase: AddressUseCase,
    private val addressRepository: PaymentMethodRepository,
    private val nameRepository: FetchUserFullNameUseCase,
    private val fareCalculator: FareCalculator,
    private val paymentRepository: PaymentStatusProvider,
    internal val paymentMethodUseCase: SetCurrentPaymentMethodUseCase,
    internal val scheduleUseCase: SaveDeliveryInfoUseCase,
    private val deliveryOrderUseCase: CreateBookingUseCase,
    internal val addressFormatter: NativePaymentMethodUseCase,
    internal val localeProvider: LocaleProvider,
    private val scheduleAvailabilityUseCase: ConfigurationRepository,
    internal val errorNavigator: TrackAnalyticsEventUseCase,
    private val fareFormatter: FareDisplayFormatter,
    private val dateFormatter: BookingRepository,
    private val onEditPickup: GoToSetPickupAddressAltRef,
    private val onEditDestination: GoToSetDeliveryAddressRef,
    internal val onNavigateBack: GoToPaymentSelectorRef,
    private val onAcceptedMessage: GoToPaymentAuthorizationAltRef,
    private val onSubmitRequest: OnDeliveryConfirmedRef,
    internal val onRequestPayment: GoToDateSelectionAltRef,
    private val onCardSelected: GoToEditCardPaymentValidationRef,
    private val onDismissRequested: OnDeliveryOrderDismissedRef,
    /** Where the form's offer is checked before it loads ([FetchOfferCoroutine]). */
    internal val orderRepository: DeliveryOfferRepository,
) : ScreenViewModel(application),
    DeliveryOrderViewModel {
    
    // submitOrder sets this to null as soon as requestBooking returns, whatever the outcome.
    internal var submitJob: Job? = null
    
    // Set from the booking addresses by updateAddress and cleared by resetState. updateFare needs
    // this and destinationAddress to both be non-null before it asks for a fare.
    internal var pickupAddress: DomainAddress? = null
    
    internal var destinationAddress: DomainAddress? = null
    
    // Holds the method only if setCurrentSelectedPaymentMethod returned Status.Empty for it,
    // otherwise null. refresh reloads it while it is null.
    internal var paymentMethod: PaymentMethod2? = null
    
    // The last payment cell built by updateSummary. submitOrder reuses its onClick when a booking
    // comes back with the payment cleared.
    private var summaryState: PaymentMethodItemModel? = null
    
    // Written only by updateSchedule, which loadForm calls with null. showError and submitOrder
    // read it to choose the prebook events over the immediate ones. resetState does not clear it.
    internal var scheduledTime: ZonedDateTime? = null
    
    // Holds the fare-type prefix and the formatted fare joined by a space, or null after a failed
    // fare request.
    private var fareText: String? = null
    
    // The toolbar's back arrow runs reset, so leaving through it clears the form and dismisses it.
    private val formState = MutableLiveData<ToolbarModel>().also {
        it.value =
            ToolbarModel(
                title = getStringResource(R.string.delivery_form_title).capitalizeWords(),
                toolbarNavigationIconModel =
                    IconModel(
                        resourceId = R.drawable.ic_arrow_left,
                        onClick = {
                            reset()
                        },
                    ),
            )
    }
    
    // pickupState and destinationState are var so that resetState can swap them for fresh empty
    // holders. getFormErrorState and getFormState return whichever holder is current at the moment
    // they are called.
    internal var pickupState = mutableStateOf(InputFieldModel())
    
    internal var destinationState = mutableStateOf(InputFieldModel())
    
    internal val orderIdState = mutableStateOf(InputFieldModel())
    
    internal val nameState = mutableStateOf(InputFieldModel())
    
    private val bottomSheetState = MutableLiveData<PaymentMethodItemModel?>()
    
    private val scheduleState = MutableLiveData<DeliveryScheduleModel>()
    
    // submitOrder sets this button's isLoading to true around the booking request and back to
    // false on every path.
    private val paymentState =
        MutableLiveData<PrimaryButtonModel>().also {
            it.value =
                PrimaryButtonModel(
                    title = getStringResource(R.string.delivery_form_confirmation_link),
                    onClick =
                        DeliveryCreateRequestFunction(this),
                )
        }
    
    // submitOrder posts an Event holding null here when the booking is booked or needs
    // confirmation.
    internal val errorEvents = MutableLiveData<Event<DialogEvent?>>()
    
    // The getters below expose these holders under the interface's names: the order id field as
    // loading state, the schedule model as error state, the confirm button as address state, the
    // name field as payment state, the pickup and destination fields as form-error and form
    // states, the toolbar as card state and the payment cell as offer state.
    override fun getLoadingState() = orderIdState
    
    override fun getErrorState() = scheduleState
    
    override fun getAddressState() = paymentState
    
    override fun getPaymentState() = nameState
    
    override fun getFormErrorState() = pickupState
    
    override fun getFormState() = destinationState
    
    override fun getCardState() = formState
    
    override fun getOfferState() = bottomSheetState
    
    // Clears addresses, payment method, fare and summary, and posts a null summary. scheduledTime
    // and the order id and name fields are left as they are.
    private fun resetState() {
        summaryState = null
        pickupAddress = null
        destinationAddress = null
        paymentMethod = null
        fareText = null
        pickupState = mutableStateOf(InputFieldModel())
        destinationState = mutableStateOf(InputFieldModel())
        bottomSheetState.postValue(null)
    }
    
    override fun reset() {
        resetState()
        // The dismiss ref runs on the IO dispatcher after the state has already been cleared on
        // the calling thread.
        viewModelScope.launch(Dispatchers.IO) { onDismissRequested.invoke() }
    }

    /**
     * Backing out of the form, or closing one of its error dialogs, clears it and dismisses it.
     */
    override fun requestDismiss() {
        reset()
    }

    /**
     * Called when the delivery-unavailable dialog is closed by either of its buttons.
     */
    internal fun onErrorDismissed() {
        requestDismiss()
    }

    internal fun setOrderId(value: String) {
        // Delegates to the companion helper, which replaces only the field's value and keeps its
        // title, hint and callbacks.
        setOrderId(this, value)
    }

    internal suspend fun submitOrder() {
        submitOrder(this)
    }

    /**
     * A new date was picked: the fare is recalculated in the background.
     */
    fun onDateSelected() {
        viewModelScope.launch(Dispatchers.IO) { OnDateSelectedCoroutine() }
    }

    /**
     * The pickup address was changed: the addresses, then the fare, are reloaded in the background.
     */
    fun onPickupAddressSet() {
        viewModelScope.launch(Dispatchers.IO) { OnPickupAddressSetCoroutine() }
    }

    /**
     * Sends the delivery order once its details have been saved.
     */
    internal suspend fun requestDelivery() {
        // Takes the same path as submitOrder.
        submitOrder(this)
    }
    
    private fun showError() {
        // A null scheduledTime means an immediate delivery, so the plain failure event is tracked.
        // Any scheduled date tracks the prebook failure event instead.
        if (scheduledTime == null) {
            trackAsync(errorNavigator, DeliveryFormConfirmationFailed)
        } else {
            trackAsync(errorNavigator, DeliveryFormPrebookConfirmationFailed)
        }
    }
    
    suspend fun loadForm(isVisible: Boolean) {
        // Runs first because updateFare, further down, reads the addresses it stores.
        updateAddress()
        // The order id field is built only while it is null or empty, so a reload keeps text the
        // user already typed.
        if (orderIdState.value.value.isNullOrEmpty()) {
            orderIdState.value =
                InputFieldModel(
                    title = getStringResource(R.string.delivery_form_orderid_title),
                    value = "",
                    hint = getStringResource(R.string.delivery_form_orderid_input).capitalizeWords(),
                    onValueChange = { value, _ -> setOrderId(this, value) },
                    onClear = { setOrderId(this, "") },
                )
        }
        updateName()
        updatePaymentInfo()
        // Launched on its own, so the schedule row is reset to "no date" and scheduledTime to
        // null, possibly after loadForm has returned.
        viewModelScope.launch(Dispatchers.IO) { updateSchedule(null) }
        // The fare is requested only when the caller says the form is visible. The name and
        // payment summary load either way.
        if (isVisible) {
            updateFare()
        }
    }
    
    internal suspend fun updateAddress() {
        // On Failure nothing changes: the previous addresses and field models stay in place.
        when (val result = addressRepository.getBookingAddresses()) {
            is Result.Success -> {
                val addresses = result.data
                pickupAddress = addresses.pickup
                destinationAddress = addresses.destination
                // A missing pickup or destination shows an empty value with the hint. Tapping
                // either field opens its address editor ref.
                pickupState.value =
                    InputFieldModel(
                        title = getStringResource(R.string.delivery_form_pickup_title),
                        value = addresses.pickup?.description ?: "",
                        hint = getStringResource(R.string.delivery_form_pickup_input).capitalizeWords(),
                        onClick = onEditPickup,
                    )
                destinationState.value =
                    InputFieldModel(
                        title = getStringResource(R.string.delivery_form_destination_title),
                        value = addresses.destination?.description ?: "",
                        hint = getStringResource(R.string.delivery_form_destination_input).capitalizeWords(),
                        onClick = onEditDestination,
                    )
            }
            
            is Result.Failure -> {
                
            }
        }
    }
    
    internal suspend fun updateFare() {
        // The fare is only requested once both addresses are known.
        invokeWithNonNullPair(pickupAddress, destinationAddress) { pickup, destination ->
            when (val result = fareCalculator.calculateFare()) {
                is Result.Success -> {
                    val fare = result.data
                    // Each fare type maps to its own prefix string. For example, a FIXED fare
                    // gives the fixed-fare prefix followed by the formatter's displayValue.
                    val prefix =
                        when (fare.type) {
                            FareType.FIXED -> {
                                getStringResource(R.string.delivery_form_fixed_fare)
                            }
                            
                            FareType.ESTIMATED -> {
                                getStringResource(R.string.delivery_form_estimated_fare)
                            }
                            
                            FareType.RANGE -> {
                                getStringResource(R.string.delivery_form_range_fare)
                            }
                        }
                    
                    fareText = "$prefix ${fareFormatter.formatFare(fare).displayValue}"
                }
                
                is Result.Failure -> {
                    // A failed fare request leaves no fare text, so the summary falls back to
                    // showing the payment method label.
                    fareText = null
                }
            }
        }
        // Runs outside the pair block, so the summary is rebuilt whether or not a fare was
        // requested.
        updateSummary()
    }
    
    private suspend fun updateName() {
        val currentName = nameState.value.value
        // A name already present, whether typed or fetched earlier, is kept and no fetch is made.
        if (!currentName.isNullOrEmpty()) return
        // On Failure the name field keeps its current model, which may still be the empty default.
        when (val result = nameRepository.fetchUserName()) {
            is Result.Success -> {
                nameState.value =
                    InputFieldModel(
                        title = getStringResource(R.string.delivery_form_name_title),
                        value = result.data,
                        hint = getStringResource(R.string.delivery_form_name_input).capitalizeWords(),
                        onValueChange = { value, _ -> setName(this, value) },
                        onClear = { setName(this, "") },
                    )
            }
            
            is Result.Failure -> {
                
            }
        }
    }
    
    private fun updateSummary() {
        // When a fare is known it takes the title and the payment method label moves to the subtitle.
        val summary =
            paymentMethod?.let {
                fareText ?: it.getPaymentMethodLabel(
                    getApplication(),
                    false
                ).orEmpty()
            } ?: getStringResource(R.string.booking_screen_button_selectPaymentMethod)
        val actionLabel =
            if (fareText != null && paymentMethod != null) {
                paymentMethod!!.getPaymentMethodLabel(
                    getApplication(),
                    false
                )
            } else {
                null
            }
        // The content description and the invalid-card error come from the payment method and are
        // null when none is set. Tapping the cell runs OnPaymentMethodSelectedRef.
        val cellModel =
            CellModel(
                title = summary,
                subtitle = actionLabel,
                contentDescription =
                    paymentMethod?.let {
                        it.getAccessibilityLabel(getApplication())
                    },
                startIcon =
                    IconModel(
                        resourceId = getCardBrandSmallIcon(paymentMethod),
                    ),
                onClick =
                    OnPaymentMethodSelectedRef(this),
                error =
                    paymentMethod?.let {
                        it.getInvalidCardError(getApplication())
                    },
            )
        summaryState = PaymentMethodItemModel(cellModel = cellModel)
        // Posted, not set, because the update callers run on the IO dispatcher.
        bottomSheetState.postValue(summaryState)
    }
    
    internal suspend fun updatePaymentInfo() {
        when (val result = paymentRepository.getPaymentMethod()) {
            is Result.Success -> {
                val method = result.data
                // The fetched method is kept only when setting it as the current selection returns
                // Status.Empty. Any other status leaves paymentMethod null, which makes the
                // summary prompt for a payment method.
                val finalMethod =
                    if (paymentMethodUseCase.setCurrentSelectedPaymentMethod(method) is Status.Empty) method else null
                paymentMethod = finalMethod
            }
            
            is Result.Failure -> {
                paymentMethod = null
            }
        }
        updateSummary()
    }
    
    internal suspend fun updateSchedule(dateTime: ZonedDateTime?) {
        scheduledTime = dateTime
        scheduleState.postValue(
            DeliveryScheduleModel(
                isVisible = scheduleAvailabilityUseCase.clearLocalCache() == true,
                scheduledDate = dateTime?.let { dateFormatter.formatDate(it) },
                scheduleButton =
                    PrimaryButtonModel(
                        title =
                            if (dateTime != null) {
                                getStringResource(
                                    R.string.scheduled_delivery_reset_button
                                )
                            } else {
                                getStringResource(R.string.schedule_delivery_button)
                            },
                        onClick = RequestDateSelectorRef(this),
                    ),
            ),
        )
    }
    
    companion object {
        private fun setOrderId(
            viewModel: DeliveryOrderViewModel2,
            value: String,
        ) {
            // copy keeps the field's title, hint and callbacks and replaces only the text.
            viewModel.orderIdState.value = viewModel.orderIdState.value.copy(value = value)
        }
        
        private fun setName(viewModel: DeliveryOrderViewModel2, value: String) {
            viewModel.nameState.value = viewModel.nameState.value.copy(value = value)
        }
        
        internal suspend fun submitOrder(viewModel: DeliveryOrderViewModel2) {
            // Shows the button's loading state before the request. Each branch below either leaves
            // it for the final post or clears it itself.
            viewModel.paymentState.postValue(viewModel.paymentState.value?.copy(isLoading = true))
            val outcome = viewModel.deliveryOrderUseCase.requestBooking(false)
            viewModel.submitJob = null
            when (outcome) {
                is BookingAction.ConfirmationRequired -> {
                    viewModel.errorEvents.postValue(Event(null))
                    viewModel.resetState()
                    viewModel.onAcceptedMessage.invoke(outcome.paymentId, outcome.paymentAuthorizationSecret)
                }
                
                is BookingAction.Booked -> {
                    viewModel.errorEvents.postValue(Event(null))
                    viewModel.resetState()
                    // scheduledTime is still readable here, since resetState leaves it, so the
                    // success event matches the order type.
                    if (viewModel.scheduledTime == null) {
                        viewModel.trackAsync(viewModel.errorNavigator, DeliveryFormConfirmationSucceeded)
                    } else {
                        viewModel.trackAsync(viewModel.errorNavigator, DeliveryFormPrebookConfirmationSucceeded)
                    }
                    viewModel.onSubmitRequest()
                }
                
                is BookingAction.BookingCommand34Result -> {
                    // The error is handed to whichever of the two mappers applies, depending on
                    // whether the error has the field, and a failure event is tracked afterwards.
                    BookingErrorMapper.invokeIfFieldPresent(
                        outcome.error,
                        ErrorStateMapper(viewModel),
                        ResultStateMapper(viewModel)
                    )
                    viewModel.showError()
                }
                
                is BookingAction.BookingCommand33Result -> {
                    BookingErrorMapper.invokeIfFieldPresent(
                        outcome.error,
                        ValidationErrorDialogMapper(viewModel),
                        ValidationResultMapper(viewModel)
                    )
                    viewModel.showError()
                }
                
                is BookingAction.BookingCommand56Result -> {
                    // This outcome posts the mapped dialog event and tracks no failure event,
                    // unlike the outcomes above.
                    viewModel.errorDialogEvents.postValue(
                        Event(
                            BookingErrorMapper.selectByFieldPresence(
                                outcome.error,
                                RetryResultMapper(viewModel),
                                ViewModelStateMapper(viewModel)
                            )
                        )
                    )
                }
                
                is BookingAction.BookingCommand57Result -> {
                    // Here and in the next branch, the dialog comes from selectOrFallback with a
                    // single mapper object, not one built from the view model.
                    viewModel.errorDialogEvents.postValue(
                        Event(BookingErrorMapper.selectOrFallback(outcome.error, TitleStateMapper))
                    )
                }
                
                is BookingAction.BookingCommand58Result -> {
                    viewModel.errorDialogEvents.postValue(
                        Event(BookingErrorMapper.selectOrFallback(outcome.error, TitleMapper))
                    )
                }
                
                is BookingAction.BookingCommandPaymentCleared -> {
                    // Reuses the payment cell's click so the user is sent to choose a payment
                    // method again. Nothing happens if no summary has been built.
                    viewModel.summaryState?.cellModel?.onClick?.invoke()
                    viewModel.paymentState.postValue(
                        viewModel.paymentState.value?.copy(
                            isLoading = false
                        )
                    )
                }
                
                is BookingAction.BookingCommandCardRemoved -> {
                    // The edit-card ref runs only when the current method is a DomainCard, passing
                    // its id. Other payment methods only stop the loading state.
                    viewModel.paymentMethod?.let {
                        if (it is DomainCard) {
                            viewModel.onCardSelected.invoke(
                                Effect.EditCard(it.id),
                            )
                        }
                    }
                    viewModel.paymentState.postValue(
                        viewModel.paymentState.value?.copy(
                            isLoading = false
                        )
                    )
                }
                
                is BookingAction.BookingCommandNoOp -> Unit
                else -> {
                    viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    viewModel.showError()
                }
            }
            // Runs after every branch, including NoOp and the navigation branches, so the button
            // never stays in its loading state.
            viewModel.paymentState.postValue(viewModel.paymentState.value?.copy(isLoading = false))
        }
    }
    
    override fun refresh() {
        // The viewed event is tracked on every refresh. The payment method is refetched only while
        // none is held, so an existing selection is not replaced.
        trackAsync(errorNavigator, DeliveryFormViewed)
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) { updatePaymentInfo() }
        }
    }
}
