package com.belronex.core.data.model.monetary

/**
 * What a stored amount counts in, under the names the backend uses for the kind of an amount: a
 * sum of money or a percentage.
 */
enum class MonetaryAmountBase {
    CURRENCY,
    PERCENTAGE,
}
