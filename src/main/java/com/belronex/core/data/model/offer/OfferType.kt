package com.belronex.core.data.model.offer

/**
 * Fills the path segment of the offers request; Retrofit writes the constant name, so the
 * lowercase names are the wire values.
 */
enum class OfferType {
    standard,
    delivery,
}
