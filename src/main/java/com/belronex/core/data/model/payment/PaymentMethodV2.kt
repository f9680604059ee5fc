/*
 * Holds one saved payment method as a plain value; every field is nullable and defaults to null,
 * so a missing part stays null instead of failing construction.
 */
package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

data class PaymentMethodV2 constructor(
    val id: String? = null,
    val paymentProvider: PaymentProvider? = null,
    val ownerType: PaymentAccountType? = null,
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val displayName: String? = null,
    val canPassengerEdit: Boolean? = null,
    val stripePaymentMethod: ProviderPaymentMethod? = null,
    val businessAccount: BusinessAccount? = null
)
