package app.booking

import app.domain.Effect as DomainNavigationParams
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import state.Status as EmptyResult
import java.time.ZonedDateTime
import state.Result

/**
 * What the booking flow's screens ask of the flow that hosts them: where to go next ("goTo"),
 * what to do when a screen is left or dismissed ("on...Dismissed", "onBack..."), and the few
 * steps that hand a value back (the date picker, the calendar entry).
 */
interface BookingDateTimeController {

    /** Starts the booking flow from the screen that [params] names; none opens its first screen. */
    suspend fun start(params: DomainNavigationParams?)

    fun goBack()

    fun addToCalendar(event: DomainEvent): EmptyResult

    suspend fun goToAddressFromOffer(type: AddressFieldType, isVia: Boolean)

    suspend fun goToAddressFromPickup(type: AddressFieldType)

    suspend fun dismissAddressFromPickup()

    fun goToAppSettings()

    fun goToCaltaRix()

    fun goToCoupons()

    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)

    fun goToCustomFields()

    /**
     * Opens the date picker on [selectedDate], allowing no date after [maxDate] when one is given;
     * the picked date, or a failure when the picker is dismissed.
     */
    suspend fun goToDatePicker(selectedDate: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime>

    /** Opens the time picker on [selectedDate]: the picked time, or a failure when it is dismissed. */
    suspend fun goToTimePicker(selectedDate: ZonedDateTime?): Result<ZonedDateTime>

    fun goToDateSelection()

    suspend fun goToDelivery()

    fun goToEditCard(params: DomainNavigationParams.EditCard)

    fun goToEditCardPaymentValidation(params: DomainNavigationParams.EditCard)

    fun goToEditPrebooking()

    fun goToEditPrebookingDateSelection()

    fun goToEditPrebookingFlightInfoSelection()

    fun goToEditPrebookingVehicleSelection(bookingId: String)

    fun goToFavouriteActions(favourite: DomainFavourite)

    suspend fun goToLocationSettings()

    fun goToNotes()

    fun goToOfferList(bookingId: String)

    suspend fun goToPairing()

    fun goToPartnerDelivery(url: String)

    fun goToPaymentAuthorization(bookingId: String?, paymentAuthorizationSecret: String?)

    fun goToPaymentAuthorizationConfirmed()

    fun goToPaymentSelector()

    suspend fun goToPrebookingConfirmationCancellationReasons()

    fun goToPrebookingConfirmationCustomCancellationReason(bookingId: String?)

    fun goToRideRating(bookingId: String?)

    fun goToSetDestinationAddress()

    fun goToSetPickupAddress()

    fun goToSetViaAddress(viaId: String)

    suspend fun goToStoreRatingPrompt()

    suspend fun onBackFromEditPrebooking()

    fun onBackFromPaymentAuthorizationOnPreAuthError()

    suspend fun onBackFromPaymentAuthorizationPressed()

    suspend fun onBackFromPickup()

    suspend fun onBookingConfirmationDismissed()

    suspend fun onBookingConfirmed()

    fun onCaltaRixDismissed()

    fun onCouponsDismissed()

    fun onCreditCardActionsDismissed()

    fun onDateDismissed()

    suspend fun onFavSelectedFromPickup()

    fun onNotesDismissed()

    suspend fun onOfferScreenDismissed()

    fun onPickupAddressDismissed()

    suspend fun onPreBookingUpdateSucceeded()

    fun onRatingDismissed()

    fun onViaAddressDismissed()

    /** Closes the address screen opened from the offer screen and goes back to the offer. */
    suspend fun dismissAddressFromOffer()

    /** Closes the address screen together with the offer screen under it. */
    suspend fun dismissAddressAndOffer()

    fun dismissPaymentSelector()

    fun goToAddCreditCard()

    fun goToCreditCardActions(card: DomainCard)

    suspend fun goToOfferScreenFromAddress()

    suspend fun goToOfferScreenFromPickup()

    fun onCustomFieldsDismissed()

    fun onEditCardDismissed()

    fun onOfferListDismissed()
}
