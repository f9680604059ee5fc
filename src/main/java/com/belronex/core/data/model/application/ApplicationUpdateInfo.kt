package com.belronex.core.data.model.application

/**
 * Outcome of an update check. Only isUpdateRequired must be given; a store-based check knows no
 * deprecation or URL, so those default to false and null.
 */
data class ApplicationUpdateInfo(
    val isUpdateRequired: Boolean,
    val isDeprecated: Boolean = false,
    val updateUrl: String? = null,
)
