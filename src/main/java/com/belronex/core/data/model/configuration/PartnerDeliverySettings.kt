/*
 * Partner delivery settings from JSON; toUrlConfiguration turns them into a UrlConfiguration
 * ordered isEnabled, url, iconUrl.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class PartnerDeliverySettings(
    @SerializedName("iconUrl")
    val iconUrl: String = "",
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("url")
    val url: String = ""
)
