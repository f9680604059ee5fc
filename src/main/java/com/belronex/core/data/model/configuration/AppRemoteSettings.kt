/*
 * App-wide configuration read from JSON through Gson, combining feature flags with nested settings
 * sections for airport pickup, delivery, partner delivery, payment methods and Stripe. Every
 * property has a default, so Kotlin also emits a no-argument constructor, and keys absent from the
 * payload keep their defaults, leaving each flag off.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Only partnerDeliverySettings and driverJobApplicationUrl default to null; other sections default
 * to fresh instances, so callers can read them without null checks.
 */
data class AppRemoteSettings(
    @SerializedName("airportPickupSettings")
    val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @SerializedName("deliverySettings")
    val deliverySettings: DeliverySettings = DeliverySettings(),
    @SerializedName("driverJobApplicationUrl")
    val driverJobApplicationUrl: String? = null,
    @SerializedName("isAddressViasFeatureEnabled")
    val isAddressViasFeatureEnabled: Boolean = false,
    @SerializedName("isDuplicateBookingsFeatureEnabled")
    val isDuplicateBookingsFeatureEnabled: Boolean = false,
    @SerializedName("isPairAndPayFeatureEnabled")
    val isPairAndPayFeatureEnabled: Boolean = false,
    @SerializedName("isPostTripTipsFeatureEnabled")
    val isPostTripTipsFeatureEnabled: Boolean = false,
    @SerializedName("isPromoCodeEnabled")
    val isPromoCodeEnabled: Boolean = false,
    @SerializedName("partnerDeliverySettings")
    val partnerDeliverySettings: PartnerDeliverySettings? = null,
    @SerializedName("paymentMethodSettings")
    val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @SerializedName("schemaVersion")
    val schemaVersion: String = "",
    @SerializedName("stripeSettings")
    val stripeSettings: StripeSettings = StripeSettings()
)
