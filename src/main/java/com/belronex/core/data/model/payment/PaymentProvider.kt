package com.belronex.core.data.model.payment

import app.booking.mapper.b_2

enum class PaymentProvider {
    /**
     * The annotation carries the serialized string for each constant; renaming a constant leaves
     * the wire value unchanged.
     */
    @b_2("stripe")
    STRIPE,
    @b_2("dispatchInvoice")
    DISPATCH_INVOICE
}
