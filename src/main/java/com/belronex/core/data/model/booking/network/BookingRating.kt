/*
 * Holds a rating's score, comment and rated entity type, each nullable.
 */
package com.belronex.core.data.model.booking.network

data class BookingRating(
    val rate: Float? = null,
    val comment: String? = null,
    val entityType: BookingEntityType? = null,
)
