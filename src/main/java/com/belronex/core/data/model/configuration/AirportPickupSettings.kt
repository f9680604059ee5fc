/*
 * Airport pickup remote setting; canSkip defaults to false when the JSON omits it.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class AirportPickupSettings(
    @SerializedName("canSkip")
    val canSkip: Boolean = false
)
