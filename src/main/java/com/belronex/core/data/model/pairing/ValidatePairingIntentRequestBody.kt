package com.belronex.core.data.model.pairing

/**
 * Body of a pairing intent validation: the code the passenger received.
 */
data class ValidatePairingIntentRequestBody(
    val code: String,
)
