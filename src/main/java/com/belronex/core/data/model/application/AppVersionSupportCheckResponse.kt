package com.belronex.core.data.model.application

/**
 * The server's support decision for an app version; absent flags are read as false, and storeUrl
 * is where an update can be installed from.
 */
data class AppVersionSupportCheckResponse(
    val isUpdateRequired: Boolean? = null,
    val isDeprecated: Boolean? = null,
    val storeUrl: String? = null,
)
