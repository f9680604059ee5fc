/*
 * Describes a link with an optional icon URL, disabled and both URLs null by default.
 */
package com.belronex.core.data.model.configuration

data class UrlConfiguration(
    val isEnabled: Boolean = false,
    val url: String? = null,
    val iconUrl: String? = null
)
