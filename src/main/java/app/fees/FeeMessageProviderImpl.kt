/*
 * Builds localized fee explanations from a booking's pricing, adding one message for each fee
 * field that is non-null. Titles and descriptions come from string resources read through the
 * application context. The list follows the order of the checks: booking, additional, no-show,
 * then cancellation fees.
 */
package app.fees

import android.app.Application
import android.content.Context
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.booking.DomainBookingPricing

class FeeMessageProviderImpl(context: Application) :
    FeeMessageProvider {

    private val context: Context = context

    /**
     * If all four fee fields are null, the list is empty. For example, if only noShowFee and
     * cancellationFees are set, the list has two messages, with the no-show message first.
     */
    override fun getFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage> {
        val feeMessages = arrayListOf<FeeMessage>()
        if (pricing.bookingFees != null) {
            // The app name is formatted only into the booking-fee description; the other
            // descriptions take no format arguments.
            val appName = context.getString(R.string.app_name)
            FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_title),
                description = context.getString(
                    R.string.how_fees_work_bottom_sheet_detail_booking_fees_description, appName
                )
            ).also { feeMessages.add(it) }
        }
        if (pricing.additionalFees != null) {
            FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_description)
            ).also { feeMessages.add(it) }
        }
        if (pricing.noShowFee != null) {
            FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_description)
            ).also { feeMessages.add(it) }
        }
        if (pricing.cancellationFees != null) {
            FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_description)
            ).also { feeMessages.add(it) }
        }

        return feeMessages
    }
}
