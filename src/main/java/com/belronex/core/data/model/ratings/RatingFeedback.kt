/*
 * Pairs an optional text with an optional value, both null unless given.
 */
package com.belronex.core.data.model.ratings

data class RatingFeedback(
    val text: String? = null,
    val value: String? = null
)
