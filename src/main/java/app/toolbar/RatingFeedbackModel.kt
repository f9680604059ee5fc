/*
 * One selectable feedback option with an id and text; its optional callback takes a feedback id.
 */
package app.toolbar

data class RatingFeedbackModel(
    val id: String,
    val value: String,
    val isSelected: Boolean,
    val onRatingOptionSelected: ((feedbackId: String) -> Unit)?
)
