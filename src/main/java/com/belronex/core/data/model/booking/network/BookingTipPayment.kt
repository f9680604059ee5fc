/*
 * Builds a TipRequest from a tip; if the currency cannot be mapped it falls back to an empty name,
 * and a missing amount becomes 0.0.
 */
package com.belronex.core.data.model.booking.network

import app.booking.mapping.MonetaryAmountMapper
import app.tip2.Tip

fun Tip.toTipRequest(): TipRequest =
    TipRequest(
        currency = monetaryAmount.type.let { MonetaryAmountMapper.map(it) }?.name.orEmpty(),
        amount = monetaryAmount.amountAsType ?: 0.0,
    )
