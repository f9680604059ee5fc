package com.belronex.core.data.model

/**
 * Whether a position is served; a null coverage is reported as an error by the reader.
 */
data class CoverageResponse(
    val coverage: Boolean? = null,
)
