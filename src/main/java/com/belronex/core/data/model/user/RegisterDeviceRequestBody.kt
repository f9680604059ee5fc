/*
 * Carries an optional installation id and device token, both null by default.
 */
package com.belronex.core.data.model.user

data class RegisterDeviceRequestBody(
    val installationId: String? = null,
    val deviceToken: String? = null
)
