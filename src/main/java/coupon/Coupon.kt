package coupon

import extras.BookingExtras

/**
 * What applying a promo code gives back: the coupons the code adds to the user's account, as the
 * coupon list shows them (newest first).
 */
typealias Coupon = List<BookingExtras>
