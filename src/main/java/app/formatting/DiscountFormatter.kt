package app.formatting

/**
 * The coupon lists' formatter of percentage discounts, under the name their providers give it:
 * the [IntFormatter] the coupon list view models take.
 */
typealias DiscountFormatter = IntFormatter
