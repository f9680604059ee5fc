/*
 * Holds which payment methods are switched on, read by Gson from JSON keys that match the property
 * names.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every flag defaults to false, so a method is off unless explicitly enabled.
 */
data class PaymentMethodSettings(
    @FieldKey("isApplePayEnabled")
    val isApplePayEnabled: Boolean = false,

    @FieldKey("isBusinessAccountEnabled")
    val isBusinessAccountEnabled: Boolean = false,

    @FieldKey("isCashEnabled")
    val isCashEnabled: Boolean = false,

    @FieldKey("isCreditCardEnabled")
    val isCreditCardEnabled: Boolean = false,

    @FieldKey("isGooglePayEnabled")
    val isGooglePayEnabled: Boolean = false
)
