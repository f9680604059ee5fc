/*
 * Describes a card held at a provider, with its billing details and optional corporate links to an
 * employee and groups; every field is nullable and defaults to null.
 */
package com.belronex.core.data.model.payment

import com.belronex.core.data.model.employeegroups.EmployeeGroup

data class ProviderPaymentMethod constructor(
    val id: String? = null,
    val isValid: Boolean? = null,
    val brand: String? = null,
    val last4: String? = null,
    val cvc: String? = null,
    val expiration: CreditCardExpiration? = null,
    val cardholderName: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val corporationId: String? = null,
    val employeeId: String? = null,
    val employeeGroups: List<EmployeeGroup>? = null
)
