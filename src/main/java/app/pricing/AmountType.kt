/*
 * The kinds of pricing amount: a currency sum, a percentage, or UNKNOWN.
 */
package app.pricing

enum class AmountType {
    CURRENCY,
    PERCENTAGE,
    UNKNOWN,
}
