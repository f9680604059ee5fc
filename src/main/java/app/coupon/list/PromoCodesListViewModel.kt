/*
 * Specializes the coupon list for promo codes. The list is one active-codes header followed by the
 * base coupon cells, and coupons come from couponProvider. The apply flow's callbacks become
 * analytics events sent through navigator.
 */
package app.coupon.list

import android.app.Application
import app.analytics.events.AddPromoCodeFailedEvent
import app.analytics.events.AddPromoCodeSelectedEvent
import app.analytics.events.AddPromoCodeSucceededEvent
import app.analytics.events.PromoCodesDashboardViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.DismissCouponsFunction
import app.formatting.BookingsFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntFormatter
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R
import coupon.CouponRepositoryImpl
import coupon.cell.CouponCell as CouponListItem

class PromoCodesListViewModel(
    application: Application,
    couponRepository: CouponRepositoryImpl,
    expiryFormatter: BookingsFormatter,
    discountFormatter: IntFormatter,
    amountFormatter: CurrencyPriceFormatter,
    onDismiss: DismissCouponsFunction,
    private val navigator: TrackAnalyticsEventUseCase,
    private val couponProvider: CouponProvider
) : CouponListViewModelImpl(
    application,
    couponRepository,
    expiryFormatter,
    discountFormatter,
    amountFormatter,
    onDismiss
) {
    override fun getListItems(): ArrayList<CouponListItem> = arrayListOf<CouponListItem>().apply {
        add(createSectionHeader(getStringResource(R.string.active_promo_codes_title)))
        addAll(buildCouponItems())
    }

    override suspend fun fetchCoupons() = couponProvider.loadCoupons()

    /**
     * This only records the dashboard-viewed event and starts no navigation itself.
     */
    fun navigateToDetail() {
        trackAsync(navigator, PromoCodesDashboardViewedEvent)
    }

    /**
     * The base class calls onPositive when applying fails, so this sends the failed event.
     */
    override fun onPositive() {
        trackAsync(navigator, event = AddPromoCodeFailedEvent)
    }

    /**
     * The base class calls onNegative just before the apply request, so this sends the selected
     * event.
     */
    override fun onNegative() {
        trackAsync(navigator, event = AddPromoCodeSelectedEvent)
    }

    /**
     * The base class calls onDismissed after a successful apply, so this sends the succeeded
     * event.
     */
    override fun onDismissed() {
        trackAsync(navigator, event = AddPromoCodeSucceededEvent)
    }
}
