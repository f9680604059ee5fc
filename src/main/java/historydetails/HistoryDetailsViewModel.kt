/*
 * View model for one booking's history details screen. It builds a payment summary from a
 * DomainBooking, formats discount labels, and publishes a toolbar whose back icon routes dismissal
 * to the injected onDismiss callback. The view reads state from the MutableLiveData fields, and
 * the toolbar is written with postValue. refresh only records a screen-view analytics event on the
 * IO dispatcher, so showBookingId must be called on its own to set the toolbar title.
 */
package historydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BookingHistoryDetailsViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.formatting.BookingRepository
import app.formatting.IntFormatter
import app.formatting.PriceFormatter
import app.formatting.TextFormatter
import app.history2.FetchHistoryDetailsUseCase
import app.history.model.HistoryDetailsChargeModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import app.payment7.PaymentMethodFormatter
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.address.AddressInfoCellModel
import app.ui.getFormattedString
import app.ui.getCardBrandIcon
import app.ui.getStringResource
import booking.model.DomainBooking
import kotlinx.coroutines.launch
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

class HistoryDetailsViewModel(
    application: Application,
    internal val bookingGateway: FetchHistoryDetailsUseCase,
    internal val priceFormatter: PriceFormatter,
    private val bookingDetailsFetcher: TrackAnalyticsEventUseCase,
    internal val dateFormatter: TextFormatter,
    private val percentageFormatter: IntFormatter,
    internal val amountFormatter: BookingRepository,
    internal val taxFormatter: BookingRepository,
    private val bookingMapper: PaymentMethodFormatter,
    internal val onPricingSelected: (DomainBookingPricing) -> Unit,
    private val onDismiss: () -> Unit,
) : ScreenViewModel(application) {

    /**
     * The view observes these fields. postValue lets callers on background threads write them, and
     * observers receive the values on the main thread.
     */
    val toolbarState = MutableLiveData<ToolbarModel>()
    val headerState = MutableLiveData<AddressInfoCellModel>()
    val detailsState = MutableLiveData<HistoryDetailsDriverModel>()
    val itemsState = MutableLiveData<List<HistoryDetailsChargeModel>>()
    val footerState = MutableLiveData<HistoryDetailsChargeModel>()
    val extrasState = MutableLiveData<List<HistoryDetailsChargeModel>>()
    val statusState = MutableLiveData<ActionableTextModel>()
    val summaryState = MutableLiveData<HistoryDetailsPaymentModel>()


    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * A missing pricing or total price falls back to the localized not-available text. A missing
     * payment method leaves paymentMethodDisplay null. The total is converted to Double before
     * price formatting.
     */
    internal suspend fun buildDetails(booking: DomainBooking): HistoryDetailsPaymentModel {
        val paymentCardIcon = getCardBrandIcon(booking.paymentMethod)
        val paymentType = booking.paymentMethod?.let { bookingMapper.format(it, false) }
        val bankStatementDescriptor = booking.paymentMetadata?.bankStatementDescriptor
        val totalPrice =
            booking.pricing?.totalPrice?.let { priceFormatter.formatPrice(it.toDouble()) }
        return HistoryDetailsPaymentModel(
            totalPrice = totalPrice
                ?: getStringResource(R.string.historyDetails_screen_text_notAvailable),
            paymentMethodIconResId = paymentCardIcon,
            paymentMethodDisplay = paymentType,
            bankStatementDescriptor = bankStatementDescriptor
        )
    }


    fun formatDiscount(amount: DomainMonetaryAmount): String {
        // The branch is chosen by enum ordinal, not by constant. Ordinal 1 fills the
        // percentage-format string with the amount converted by toInt and formatted, using an
        // empty argument if formatting yields null. Ordinals 0 and 2 give an empty string, and any
        // other ordinal throws.
        return when (amount.type.ordinal) {
            0 -> ""
            1 -> getFormattedString(
                R.string.booking_history_title_percentage_format,
                percentageFormatter.formatCount(amount.amountAsType?.toInt()).orEmpty()
            )
            2 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null bookingId gives a null title. Clicking the back arrow calls requestDismiss, which
     * invokes onDismiss.
     */
    fun showBookingId(bookingId: String?) {
        toolbarState.postValue(
            ToolbarModel(
                title = bookingId?.let { it -> getFormattedString(R.string.booking_id_title, it) },
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
    }

    /**
     * This only tracks BookingHistoryDetailsViewedEvent in a coroutine on the IO dispatcher and
     * does not reload any screen state.
     */
    override fun refresh() {
        // Tracks the screen view in the view model's scope with the default start mode
        viewModelScope.launch(Dispatchers.IO) {
            bookingDetailsFetcher.track(BookingHistoryDetailsViewedEvent)
        }
    }


}
