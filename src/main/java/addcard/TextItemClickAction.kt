/*
 * Turns a feedback item into a click callback that reports its id.
 */
package addcard

import app.toolbar.RatingFeedbackModel

fun TextItemClickAction(item: RatingFeedbackModel) = object : () -> Unit {
    override fun invoke() {
        item.onRatingOptionSelected?.invoke(item.id)
    }
}
