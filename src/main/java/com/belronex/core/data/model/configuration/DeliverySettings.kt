/*
 * Delivery remote setting; delivery stays disabled when the JSON lacks isEnabled.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class DeliverySettings(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
