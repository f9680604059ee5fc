package profile

import java.util.Locale

/**
 * The user's profile as the app edits it: read from the backend, changed in place by the profile
 * screens (names, email, locale) and sent back whole. Text fields are never null; an absent
 * value is an empty string.
 */
data class EmailDraft(
    val id: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var phone: String = "",
    var email: String = "",
    var locale: Locale? = null,
) {
    /**
     * First and last name joined by a space; a blank part is left out.
     */
    fun name(): String = listOf(firstName, lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")

    /** The phone number, under the name the profile screen reads it by. */
    val phoneNumber: String
        get() = phone

    /** The communication language: the profile's locale. */
    val language: Locale?
        get() = locale
}
