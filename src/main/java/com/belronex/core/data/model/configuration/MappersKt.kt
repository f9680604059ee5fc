/*
 * Converts partner delivery settings into a UrlConfiguration, passing fields positionally.
 */
@file:JvmName("MappersKt")

package com.belronex.core.data.model.configuration

fun PartnerDeliverySettings.toUrlConfiguration() = UrlConfiguration(
    this.isEnabled,
    this.url,
    this.iconUrl
)
