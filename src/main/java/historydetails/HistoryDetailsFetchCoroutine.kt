/*
 * Loads one booking's history details and turns them into the separate display states of the
 * history details screen. A single gateway call supplies the booking. On success the header,
 * driver/vehicle, charge items, tip footer, discount extras and fees help row are each posted in
 * turn. The summary is then built in a coroutine launched on the IO dispatcher, and status 0 is
 * set. On failure only status 1 is set.
 */
package historydetails

import androidx.lifecycle.viewModelScope
import app.history.model.HistoryDetailsChargeModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPromoChargeModel
import app.ui.address.AddressInfoCellModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.pricing.DiscountType
import evlarel.ActionableTextModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

/**
 * The intent string is passed unchanged to the gateway, and the when handles only the Success and
 * Failure results.
 */
internal suspend fun HistoryDetailsViewModel.fetchHistoryDetailsCoroutine(intent: String) {
    when (val result = bookingGateway.fetchBookingHistoryDetails(intent)) {
        is Result.Success -> {
            val booking = result.data

            with(this) {
                // ----------------------------------------
                // Header
                // ----------------------------------------
                showBookingId(booking.dispatchId)

                // Both time and date come from pickupDate, so a missing pickup date leaves both as
                // empty strings. Via descriptions that are null or empty are dropped: for example,
                // vias with descriptions "A", null and "" give just ["A"], and a null vias list
                // gives an empty list.
                headerState.postValue(
                    AddressInfoCellModel(
                        time = booking.pickupDate?.let { taxFormatter.formatDate(it) }.orEmpty(),
                        date = booking.pickupDate?.let { amountFormatter.formatDate(it) }.orEmpty(),
                        pickup = dateFormatter.formatText(booking.pickup?.description),
                        destination = dateFormatter.formatText(booking.destination?.description),
                        vias = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() }
                            .orEmpty()
                    )
                )

                // A null model is posted when neither the driver's first name nor a vehicle
                // description is present, so the driver section can be absent.
                detailsState.postValue(
                    HistoryDetailsDriverModel(
                        driverName = booking.driver?.firstName,
                        vehicleDescription = booking.vehicle?.describe(getApplication())
                    ).takeIf { it.driverName != null || it.vehicleDescription != null }
                )

                // ----------------------------------------
                // Items
                // ----------------------------------------
                itemsState.postValue(
                    listOf<HistoryDetailsChargeModel?>(
                        booking.pricing?.fare?.let {
                            // The list keeps the order fare, booking fees, additional,
                            // cancellation, no-show, and filterNotNull removes every charge that
                            // is missing. The fare is shown whenever pricing has one, even if it
                            // is zero.
                            HistoryDetailsChargeModel(
                                value = priceFormatter.formatPrice(it).orEmpty(),
                                title = getStringResource(R.string.receipt_fare_amount_title),
                                type = 1
                            )
                        },
                        booking.pricing?.bookingFees?.let {
                            // This is the only charge posted with type 2. It is formatted from
                            // bookingFees.currencyAmount and, like the fare, appears even when the
                            // amount is zero.
                            HistoryDetailsChargeModel(
                                value = priceFormatter.formatPrice(it.currencyAmount).orEmpty(),
                                title = getStringResource(R.string.receipt_detail_booking_fees),
                                type = 2
                            )
                        },
                        booking.pricing?.additionalFees?.takeIf { it.toDouble() > 0.0 }?.let {
                            HistoryDetailsChargeModel(
                                value = priceFormatter.formatPrice(it.toDouble()).orEmpty(),
                                title = getStringResource(R.string.receipt_additional_fees_amount_title),
                                type = 1
                            )
                        },
                        booking.pricing?.cancellationFees?.takeIf { it.toDouble() > 0.0 }?.let {
                            HistoryDetailsChargeModel(
                                value = priceFormatter.formatPrice(it.toDouble()).orEmpty(),
                                title = getStringResource(R.string.receipt_detail_cancellation_fees),
                                type = 1
                            )
                        },
                        booking.pricing?.noShowFee?.takeIf { it.toDouble() > 0.0 }?.let {
                            HistoryDetailsChargeModel(
                                value = priceFormatter.formatPrice(it.toDouble()).orEmpty(),
                                title = getStringResource(R.string.receipt_detail_no_show_fees),
                                type = 1
                            )
                        }
                    ).filterNotNull()
                )

                // ----------------------------------------
                // Tip
                // ----------------------------------------
                footerState.postValue(
                    booking.tip?.monetaryAmount?.let {
                        // A null footer is posted when there is no tip or the tip has no
                        // monetaryAmount. The title embeds formatDiscount applied to that monetary
                        // amount.
                        HistoryDetailsChargeModel(
                            value = priceFormatter.formatPrice(it.currencyAmount).orEmpty(),
                            title = getFormattedString(R.string.receipt_tip_amount_title, formatDiscount(it)),
                            type = 1
                        )
                    }
                )

                // ----------------------------------------
                // Discounts
                // ----------------------------------------
                extrasState.postValue(
                    buildList<HistoryDetailsChargeModel?> {
                        // A null discounts list becomes empty here, so the extras state receives
                        // an empty list rather than null.
                        val discounts = booking.pricing?.discounts.orEmpty()
                        discounts.forEach {
                            // One entry is added per discount. An entry is null when the discount
                            // has no discountConfiguration, and filterNotNull after buildList
                            // removes it.
                            add(
                                when (it.type) {
                                    // Coupon discounts become a promo model carrying displayName,
                                    // or an empty string, as the code, and the title has no amount
                                    // in it.
                                    DiscountType.COUPON -> {
                                        it.discountConfiguration?.let { discount ->
                                            HistoryDetailsPromoChargeModel(
                                                value = getFormattedString(
                                                    R.string.booking_history_discount_value_format,
                                                    priceFormatter.formatPrice(discount.currencyAmount).orEmpty()
                                                ),
                                                title = getFormattedString(R.string.receipt_discount_promo_title),
                                                promoCodeDisplayName = it.displayName.orEmpty()
                                            )
                                        }
                                    }
                                    else -> {
                                        // Every non-coupon type shares this branch. Its title
                                        // embeds formatDiscount of the configuration, and its
                                        // value uses the same discount value format as coupons.
                                        it.discountConfiguration?.let { discount ->
                                            HistoryDetailsChargeModel(
                                                value = getFormattedString(
                                                    R.string.booking_history_discount_value_format,
                                                    priceFormatter.formatPrice(discount.currencyAmount).orEmpty()
                                                ),
                                                title = getFormattedString(
                                                    R.string.receipt_discount_amount_title,
                                                    formatDiscount(discount)
                                                ),
                                                type = 1
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }.filterNotNull()
                )

                // ----------------------------------------
                // Fees
                // ----------------------------------------
                statusState.postValue(
                    booking.pricing?.takeIf { it.hasFees() }?.let { pricing ->
                        ActionableTextModel(
                            text = getStringResource(R.string.receipt_detail_how_fees_work_row),
                            enabled = true,
                            onClick = PricingFeesAction(
                                viewModel = this,
                                pricing = pricing
                            )
                        )
                    }
                )

                // ----------------------------------------
                // Payment
                // ----------------------------------------
                viewModelScope.launch(Dispatchers.IO) {
                    // The summary is built on the IO dispatcher in a separate job, so the success
                    // status posted next does not wait for it.
                    updateHistoryDetailsCoroutine(booking)
                }

                // Status 0 is set only after the sections above have been posted, but possibly
                // before the summary is.
                setStatus(0)
            }
        }
        is Result.Failure -> {
            // On failure no display state is posted here, so those states are left unchanged.
            setStatus(1)
        }
    }
}
