/*
 * Lists the payment providers; Gson reads each annotated JSON name into its constant.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentProvider {
    @SerializedName("stripe")
    STRIPE,
    @SerializedName("dispatchInvoice")
    DISPATCH_INVOICE
}
