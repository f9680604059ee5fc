package com.belronex.core.data.model.booking.network

/**
 * Public sharing settings of a booking; url is the public link, null when none exists.
 */
data class ElnoViaConfig(
    val url: String? = null,
)
