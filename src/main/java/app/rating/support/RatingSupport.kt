package app.rating.support

import app.validation.ValueValidator

/**
 * Decides whether a rating can be sent: it needs at least one star, and its comment may not be
 * longer than the comment field allows.
 */
class RatingSupport : ValueValidator {

    override fun isValid(form: String, value: Float?): Boolean =
        value != null && value >= MIN_RATING && form.length <= MAX_COMMENT_LENGTH

    private companion object {
        const val MIN_RATING = 1f

        // The rating screen's comment field is limited to this many characters.
        const val MAX_COMMENT_LENGTH = 1000
    }
}
