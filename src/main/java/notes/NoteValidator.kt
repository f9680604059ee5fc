package notes

import app.payment.validation.ValidationRule

/**
 * Decides whether the note to the driver may be saved: the notes dialog enables its save action
 * only while this accepts the text typed so far. A note fits when it is at most [MAX_LENGTH]
 * characters long, the most the dialog's input field takes; an empty note is accepted, so that
 * saving it clears the note of the booking.
 */
class NoteValidator : ValidationRule {

    override fun isValidCountryCode(countryCode: String): Boolean = countryCode.length <= MAX_LENGTH

    companion object {
        /** The input field of the notes dialog stops taking characters at this count. */
        const val MAX_LENGTH = 140
    }
}
