package coupon.cell

/**
 * A row of the coupon list; the id tells rows apart and is null for rows that stand once in the
 * list, such as the header or the add field.
 */
interface CouponCell {
    val id: String?
}
