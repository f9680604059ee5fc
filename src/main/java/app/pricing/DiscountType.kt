/*
 * The kinds of discount, where COUPON is the only named kind besides UNKNOWN.
 */
package app.pricing

enum class DiscountType {
    COUPON,
    UNKNOWN,
}
