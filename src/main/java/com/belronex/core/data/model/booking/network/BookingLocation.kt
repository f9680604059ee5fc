/*
 * A booking point: optional coordinates, address and type tags.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, wasLabelAddedByUser is non-null and defaults to false.
 */
data class BookingLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val locationTypes: List<String>? = null,
    @field:SerializedName("wasLabelAddedByUser")
    val wasLabelAddedByUser: Boolean = false
)
