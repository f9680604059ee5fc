package com.belronex.core.data.model.address

/**
 * The postal parts of an address as the backend sends them; every part may be missing.
 */
data class Address(
    val country: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null
)
