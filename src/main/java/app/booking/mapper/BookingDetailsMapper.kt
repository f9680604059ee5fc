/*
 * Turns a DomainBooking into the booking-details dialog state. Each optional part (addresses,
 * flight, payment method, vehicle, fare) becomes a cell only when its source field is present, and
 * is otherwise null. Date and time both come from pickupDate, through separate formatters.
 * createFlightDetails builds the flight rows and takes an optional click handler, which this
 * mapper passes as null. The fare cell adds a footnote that depends on the fare type and on
 * whether cancellation or no-show fees apply.
 */
package app.booking.mapper

import android.app.Application
import app.ui.address.AddressInfoCellModel
import app.fare.FareDisplayFormatter
import app.formatting.BookingRepository
import app.ui.getFareTypeLabel
import booking.model.DomainBooking
import booking.model2.BookingDetailsModel as DialogState
import booking.model2.FlightInfoModel
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R
import domain.fare.FareType
import flight.DomainFlightInfo
import payment.paymentMethodLabel

fun createBookingDetails(
  context: Application,
  booking: DomainBooking,
  dateFormatter: BookingRepository,
  timeFormatter: BookingRepository,
  fareFormatter: FareDisplayFormatter,
): DialogState {
  val pickup = booking.pickup?.description
  val destination = booking.destination?.description
  val pickupDate = booking.pickupDate
  val date = pickupDate?.let { dateFormatter.formatDate(it) }
  val time = pickupDate?.let { timeFormatter.formatDate(it) }
  // Null or empty stop descriptions are dropped, and a missing vias list gives an empty list, so
  // the address cell never receives null stops.
  val stops = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList()
  val flightDetails =
    booking.flightInfo?.let { createFlightDetails(context, it, timeFormatter, null) }
  val paymentMethod =
    booking.paymentMethod?.let {
      CellModel(
        title = context.getString(R.string.generic_header_payment_method),
        subtitle = paymentMethodLabel(it, context, true),
      )
    }
  val vehicle =
    booking.offer?.let {
      CellModel(title = context.getString(R.string.generic_header_vehicle_type), subtitle = it.name)
    }
  val fare =
    booking.fare?.let {
      val formattedFare = fareFormatter.formatFare(it).displayValue
      val fareType = context.getFareTypeLabel(it)
      // The fare type label is added after " - " only when there is one; for example, "12.00" with
      // label "Estimate" gives "12.00 - Estimate", and with no label it stays "12.00".
      val prefix = fareType?.let { " - " }
      val fareTitle = prefix?.let { formattedFare + it + fareType } ?: formattedFare
      val fareSubtitle =
        when (it.type) {
          // Fixed fares have no footnote. Other types get the generic footnote, plus at most one
          // fee note when pricing is known, or just the generic footnote when pricing is null.
          FareType.FIXED -> null
          else ->
            booking.pricing?.let { pricing ->
              StringBuilder(context.getString(R.string.fare_footnote_description)).apply {
                // Missing fees count as zero, so a note is added only for a fee above zero. For
                // example, cancellation 5.0 with a null no-show fee selects the cancellation-only
                // text.
                val hasCancellationFees = (pricing.cancellationFees?.toDouble() ?: 0.0) > 0.0
                val hasNoShowFees = (pricing.noShowFee?.toDouble() ?: 0.0) > 0.0
                if (hasCancellationFees && hasNoShowFees) {
                  append(
                    "\n\n" + context.getString(R.string.fare_footnote_description_noshow_cancellationfee)
                  )
                } else if (hasCancellationFees) {
                  append(
                    "\n\n" + context.getString(R.string.fare_footnote_description_cancellationfeeonly)
                  )
                } else if (hasNoShowFees) {
                  append(
                    "\n\n" + context.getString(R.string.fare_footnote_description_noshowfeeonly)
                  )
                }
              }.toString()
            } ?: context.getString(R.string.fare_footnote_description)
        }
      CellModel(title = fareTitle, subtitle = fareSubtitle)
    }
  // The address cell is built when any of pickup, destination or date exists; a time alone cannot
  // appear without a date, since both come from pickupDate. showAuthorizationMayBeRequired is set
  // to true for every booking.
  return DialogState(
    addressInfoModel =
      if (pickup != null || destination != null || date != null) {
        AddressInfoCellModel(
          time = time,
          date = date,
          pickup = pickup,
          destination = destination,
          vias = stops,
        )
      } else {
        null
      },
    flightInfo = flightDetails,
    paymentMethod = paymentMethod,
    vehicle = vehicle,
    price = fare,
    showAuthorizationMayBeRequired = true,
  )
}

fun createFlightDetails(
  context: Application,
  flightInfo: DomainFlightInfo,
  timeFormatter: BookingRepository,
  onClick: (() -> Unit)?,
): FlightInfoModel =
  FlightInfoModel(
    title =
      with(flightInfo) {
        // Joins whichever of airline and number are present with " - ", for example "XY - 123", or
        // just "123" with no airline. It is null when both are missing.
        if (airline != null || number != null)
          listOfNotNull(airline, number).joinToString(separator = " - ")
        else {
          null
        }
      },
    firstSubtitle =
      flightInfo.arrivalTime?.let { time ->
        context.getString(R.string.flight_details_arrival_time_format, timeFormatter.formatDate(time))
      },
    secondSubtitle =
      flightInfo.terminal?.let { terminal ->
        context.getString(R.string.flight_details_terminal_format, terminal)
      },
    onClick = onClick,
  )
