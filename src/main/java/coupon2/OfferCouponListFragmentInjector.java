/*
 * Member-injection entry point that the fragment component exposes for OfferCouponListFragment.
 */
package coupon2;

import com.belronex.passengerapp.presentation.booking.offer.coupon.OfferCouponListFragment;

public interface OfferCouponListFragmentInjector {
    void injectOfferCouponListFragment(OfferCouponListFragment offerCouponListFragment);
}
