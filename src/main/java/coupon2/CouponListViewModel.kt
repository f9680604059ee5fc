/*
 * Builds the promo code screen on top of CouponListViewModelImpl, with a redeemed section and an
 * active section. fetchCoupons gets data from CouponFetcher, stores the current selection in
 * coupons2, and returns the items only when OfferChecker reports a valid current offer.
 * getListItems shows coupons2 as redeemed rows, then appends buildCouponItems. toCouponItem drops
 * any coupon already in coupons2, so no coupon appears in both sections. Redeem and clear actions
 * run Redeemer on the IO dispatcher and refresh the screen when that job completes.
 */
package coupon2

import android.app.Application
import app.analytics.events2.AddPromoCodeFailed
import app.analytics.events2.AddPromoCodeSelected
import app.analytics.events2.AddPromoCodeSucceeded
import app.analytics.events2.PromoCodeListViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.OnCouponSelectedFunction
import app.coupon.list.CouponListViewModelImpl
import androidx.lifecycle.viewModelScope
import app.error.AppError
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntFormatter as DiscountFormatter
import app.toolbar.BannerModel
import app.toolbar.PrimaryButtonModel
import app.ui.getStringResource
import app.ui.trackAsync
import kotlinx.coroutines.launch
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import coupon.CouponRepositoryImpl
import coupon.cell.CouponAddedCellModel
import coupon.cell.CouponCell
import coupon.cell.CouponEmptyCellModel
import coupon.cell.CouponRedeemedCellModel
import extras.BookingExtras
import fetch.CouponFetcher
import kotlinx.coroutines.Dispatchers
import offer.OfferChecker
import redeem.Redeemer
import state.Result

class CouponListViewModel(
    app: Application,
    repository: CouponRepositoryImpl,
    timeFormatter: BookingsFormatter,
    discountFormatter: DiscountFormatter,
    priceFormatter: CurrencyPriceFormatter,
    onCouponSelected: OnCouponSelectedFunction,
    private val analytics: TrackAnalyticsEventUseCase,
    private val couponFetcher: CouponFetcher,
    private val redeemer: Redeemer,
    private val offerChecker: OfferChecker,
    private val onDismissed: () -> Unit
) : CouponListViewModelImpl(
    app,
    repository,
    timeFormatter,
    discountFormatter,
    priceFormatter,
    onCouponSelected
) {

    /**
     * Holds the redeemed selection. Each successful fetch replaces it and clearing a row shrinks
     * it; getListItems and toCouponItem both read it.
     */
    var coupons2 = arrayListOf<BookingExtras>()

    /**
     * Only records the list-viewed analytics event; it fetches nothing itself.
     */
    fun loadCoupons() {
        trackAsync(analytics, PromoCodeListViewed)
    }

    override fun onDismissed() {
        trackAsync(analytics, AddPromoCodeSucceeded)
    }

    override fun onPositive() {
        trackAsync(analytics, AddPromoCodeFailed)
    }

    override fun onNegative() {
        trackAsync(analytics, AddPromoCodeSelected)
    }

    override suspend fun fetchCoupons(): Result<List<BookingExtras>> {
        return when (val result = couponFetcher.fetchCoupons()) {
            is Result.Success -> {
                // This is assigned before the offer check, so the selection is kept even when the
                // call returns a Failure. A null selection gives an empty list.
                coupons2 = ArrayList(listOfNotNull(result.data.selection))
                // With selection X and no valid offer, coupons2 becomes [X], but the caller gets
                // the "No current fleet selected" failure instead of the items.
                if (!hasValidCurrentOffer()) {
                    Result.Failure(AppError("No current fleet selected"))
                } else {
                    Result.Success(result.data.items)
                }
            }
            is Result.Failure -> result
        }
    }

    override fun getListItems(): ArrayList<CouponCell> {
        return arrayListOf<CouponCell>().apply {
            add(createSectionHeader(getStringResource(R.string.promo_code_redeemed_section_subtitle)))
            // An empty coupons2 yields a single empty-state cell, so the redeemed section is never
            // blank.
            if (coupons2.isEmpty()) {
                add(CouponEmptyCellModel(text = getStringResource(R.string.promo_code_redeemed_section_empty_state)))
            } else if (coupons2.isNotEmpty()) {
                addAll(
                    coupons2
                        .map {
                            CouponRedeemedCellModel(cell =
                                    BannerModel(
                                        CellModel(
                                            title = buildDiscountTitle(it),
                                            subtitle = buildExpiryText(it),
                                            startIcon = IconModel(
                                                resourceId = R.drawable.ic_gift
                                            ),
                                            endIcon = IconModel(
                                                resourceId = R.drawable.ic_clear,
                                                onClick = {
                                                    coupons2.remove(it)

                                                    viewModelScope.launch(Dispatchers.IO) {
                                                        // The entry leaves coupons2 before this job starts,
                                                        // so publishItems, which runs however the job ends,
                                                        // rebuilds the list without it. Redeem is called
                                                        // with null here.
                                                        redeemer.redeem(null)
                                                    }.invokeOnCompletion { publishItems() }
                                                }
                                            )
                                        )
                                    )
                            )
                        }
                )
            }
            add(createSectionHeader(getStringResource(R.string.active_promo_codes_title)))
            addAll(buildCouponItems())
        }
    }

    /**
     * True only when the checker, called with null, returns Result.Success; any Failure counts as
     * no valid offer.
     */
    suspend fun hasValidCurrentOffer() = offerChecker.hasValidCurrentOffer(null) is Result.Success

    override fun toCouponItem(coupon: BookingExtras): CouponAddedCellModel? {
        // The contains check uses BookingExtras equality, so a coupon equal to the redeemed
        // selection gets no active row.
        return if (!coupons2.contains(coupon)) {
            CouponAddedCellModel(
                id = coupon.id,
                cell = CellModel(
                    title = buildDiscountTitle(coupon),
                    subtitle = buildExpiryText(coupon)
                ),
                redeemModel = PrimaryButtonModel(
                    title = getStringResource(R.string.promo_code_redeem_cta),
                    onClick = {
                        val matchingCoupon = coupons.firstOrNull {
                            // Matches by id against the inherited coupons list, so the object
                            // redeemed comes from that list; with no match the click does nothing.
                            coupon.id == it.id
                        }

                        matchingCoupon?.let {
                            // reset runs after the redeem job ends, whether it succeeded or
                            // failed.
                            viewModelScope.launch(Dispatchers.IO) {
                                redeemer.redeem(it)
                            }.invokeOnCompletion { reset() }
                        }
                    }
                )
            )
        } else {
            null
        }
    }

    override fun reset() {
        super.reset()
        // Here onDismissed is the constructor's function property, not the overridden onDismissed
        // method, so this invokes the passed-in callback and sends no analytics event.
        onDismissed.invoke()
    }
}
