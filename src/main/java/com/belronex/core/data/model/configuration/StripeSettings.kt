/*
 * Holds the Stripe publishable key, read by Gson from the publishableKey field.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName as FieldKey

data class StripeSettings(
    @FieldKey("publishableKey")
    val publishableKey: String = ""
)
