/*
 * Drives a coupon list screen. load() posts the toolbar, input and button models, then fetches
 * coupons on the IO dispatcher and publishes them as cells. The shared state is the coupons list:
 * load replaces it, a successful code application prepends to it, and publishItems rebuilds items
 * from it through the subclass's getListItems. The button model is recomputed from the input
 * model, and applying a code reports through the ErrorDialogActions callbacks and through dialog,
 * loader and success events. Subclasses supply fetchCoupons and getListItems.
 */
package app.coupon.list

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import extras.BookingExtras
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntFormatter
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.util.Event
import app.util.runIfBothNonNull
import evlarel.CellModel
import evlarel.HeaderCellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import app.pricing.AmountType
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.ErrorDialogActions
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.PromoCodeAdditionSuccessEvent
import com.belronex.passengerapp.PromoCodesLoaderInput
import coupon.CouponRepositoryImpl
import coupon.cell.CouponAddedCellModel
import coupon.cell.CouponHeaderCellModel
import coupon.cell.CouponCell as CouponListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result
import java.time.ZonedDateTime

abstract class CouponListViewModelImpl(
    application: Application,
    private val couponRepository: CouponRepositoryImpl,
    private val expiryFormatter: BookingsFormatter,
    private val discountFormatter: IntFormatter,
    private val amountFormatter: CurrencyPriceFormatter,
    private val onDismiss: () -> Unit,
) : ScreenViewModel(application), CouponListViewModel, ErrorDialogActions {
    override val toolbarState = MutableLiveData<ToolbarModel>()
    override val inputState = MutableLiveData<InputFieldModel>()
    override val buttonState = MediatorLiveData<PrimaryButtonModel>()
    override val items = MutableLiveData<List<CouponListItem>>()
    /**
     * Backing data for the cells. It is changed only from IO coroutines, then rendered through
     * publishItems.
     */
    protected val coupons = arrayListOf<BookingExtras>()

    init {
        // Every inputState change rebuilds the button, so the button's enabled state follows the
        // typed text. MediatorLiveData forwards these changes only while buttonState has an active
        // observer.
        buttonState.addSource(inputState) {
            updateApplyButton()
        }
    }

    fun load() {
        toolbarState.postValue(
            ToolbarModel(
                title = getStringResource(R.string.promo_codes_dashboard_page_title).capitalizeWords(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
        // postValue is asynchronous, so the updateApplyButton call just after may still read the
        // previous input. The mediator source refreshes the button once the empty model lands.
        onInputUpdated("")
        updateApplyButton()
        viewModelScope.launch(Dispatchers.IO) {
            // loading
            setStatus(2)
            when (val result = fetchCoupons()) {
                is Result.Success -> {
                    // Clearing first means a repeated load replaces the coupons instead of
                    // duplicating them.
                    coupons.clear()
                    coupons.addAll(result.data)
                    publishItems()
                    // content
                    setStatus(0)
                }

                is Result.Failure -> {
                    // error
                    setStatus(1)
                }
            }
        }
    }

    override fun requestDismiss() = onDismiss()

    /**
     * Keeps coupon order and skips nulls. The base toCouponItem never returns null, so only
     * overrides can filter coupons out.
     */
    fun buildCouponItems(): ArrayList<CouponListItem> {
        val list = arrayListOf<CouponListItem>()
        coupons.forEach { coupon ->
            toCouponItem(coupon)?.let { list.add(it) }
        }
        return list
    }

    /**
     * Open so subclasses can change or drop a cell. The base cell carries no redeem action.
     */
    open fun toCouponItem(coupon: BookingExtras): CouponAddedCellModel? {
        return CouponAddedCellModel(
            cell = CellModel(
                title = buildDiscountTitle(coupon),
                subtitle = buildExpiryText(coupon)
            ),
            redeemModel = null,
            id = coupon.id
        )
    }

    /**
     * Percentage amounts are truncated before formatting (12.7 becomes 12), and currency amounts
     * are formatted as a price. Other types give no discount text. When runIfBothNonNull yields
     * null, the title falls back to the name, or to an empty string if the name is null too.
     */
    protected fun buildDiscountTitle(coupon: BookingExtras) =
        runIfBothNonNull(coupon.amount?.let {
            when (it.type) {
                AmountType.PERCENTAGE -> discountFormatter.formatCount(it.amountAsType?.toInt())
                AmountType.CURRENCY -> amountFormatter.formatPrice(it.amountAsType)
                else -> null
            }
        }, coupon.name) { discount, name ->
            getFormattedString(R.string.offer_screen_coupon_display_format, discount, name)
        } ?: coupon.name.orEmpty()

    /**
     * Returns null when there is no expiry date. A date before now uses the inactive wording and
     * any other date uses the active wording; both show the same formatted date.
     */
    protected fun buildExpiryText(coupon: BookingExtras) =
        coupon.expiryDate?.let { zonedDateTime ->
            zonedDateTime.isBefore(ZonedDateTime.now()).let {
                val bookingDate = expiryFormatter.formatDate(zonedDateTime)
                if (it) getFormattedString(
                    R.string.inactive_promo_code_expiry_date_description,
                    bookingDate
                )
                else getFormattedString(
                    R.string.active_promo_code_expiry_date_description,
                    bookingDate
                )
            }
        }

    fun createSectionHeader(title: String) = CouponHeaderCellModel(
        cell = HeaderCellModel(column1 = title)
    )

    /**
     * Each edit comes back here through onValueChange and posts a fresh model with the new text.
     * That post triggers the mediator to refresh the button.
     */
    private fun onInputUpdated(value: String, extra: Any? = null) {
        inputState.postValue(
            InputFieldModel(
                value = value,
                hint = getStringResource(R.string.add_promo_code_input).capitalizeWords(),
                onValueChange = ::onInputUpdated
            )
        )
    }

    private fun updateApplyButton() {
        buttonState.postValue(
            PrimaryButtonModel(
                title = getStringResource(R.string.add_promo_code_button),
                isEnabled = !inputState.value?.value.isNullOrEmpty(),
                onClick = ::applyCode
            )
        )
    }

    private fun applyCode() {
        // invokeOnCompletion restores the default loader however the job ends: success, failure or
        // cancellation.
        pickerEvents.postValue(Event(PromoCodesLoaderInput))
        inputState.value?.value?.let { promoCode ->
            viewModelScope.launch(Dispatchers.IO) {
                applyPromoCode(promoCode)
            }.invokeOnCompletion {
                pickerEvents.postValue(Event(DefaultLoader))
            }
        }
    }

    private suspend fun applyPromoCode(promoCode: String) {
        // onNegative marks the attempt, onDismissed marks success and onPositive marks failure.
        onNegative()
        when (val result = couponRepository.applyCoupon(promoCode)) {
            is Result.Success -> {
                onDismissed()
                onInputUpdated("")
                // Index 0 puts newly applied coupons before the ones already loaded.
                coupons.addAll(0, result.data)
                publishItems()
                permissionEvents.postValue(Event(PromoCodeAdditionSuccessEvent))
            }

            is Result.Failure -> {
                onPositive()
                // Codes 01 and 23 share the invalid-code mapper. Any other code, or a failure with
                // no error, shows the generic dialog.
                errorDialogEvents.postValue(
                    Event(
                        result.error?.let { appError ->
                            when (appError.code) {
                                "COUPON-SERVICE-01", "COUPON-SERVICE-23" -> CouponServiceError01Mapper(appError)

                                "COUPON-SERVICE-02" -> CouponServiceError02Mapper(appError)
                                "COUPON-SERVICE-03" -> CouponServiceError03Mapper(appError)
                                else -> GenericDialogErrorEvent()
                            }
                        } ?: GenericDialogErrorEvent()
                    )
                )
            }
        }
    }

    /**
     * Copies into a new list, so each publish posts a distinct instance.
     */
    protected fun publishItems() {
        items.postValue(arrayListOf<CouponListItem>().also {
            it.addAll(getListItems())
        })
    }
}
