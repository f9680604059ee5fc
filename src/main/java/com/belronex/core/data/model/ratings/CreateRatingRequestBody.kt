package com.belronex.core.data.model.ratings

import com.google.gson.annotations.SerializedName

/**
 * The rating is sent under the key "rate" via the b_2 annotation, so renaming the property leaves
 * the wire name unchanged.
 */
data class CreateRatingRequestBody(
    @field:SerializedName("rate")
    val rating: Float,
    val comment: String? = null,
    val feedback: List<String>? = null,
    val lang: String? = null,
    /** The quick-feedback tags the passenger picked. */
    val quickFeedbackTags: List<String>? = null,
    /** The passenger's free-text feedback. */
    val feedbackMessage: String? = null
)
