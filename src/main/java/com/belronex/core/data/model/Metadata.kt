package com.belronex.core.data.model

/**
 * What a call without a body still tells: the booking version from the etag header, without its
 * quotes; null when the header is absent.
 */
data class Metadata(
    val etag: String?,
)
