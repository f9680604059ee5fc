package mappers

import com.belronex.core.data.model.user.User
import java.util.Locale
import profile.EmailDraft

/**
 * Maps the backend's user to the editable profile. Absent text becomes an empty string; the
 * communication language, when set, becomes the profile's locale.
 */
fun User.toEmailDraft(): EmailDraft = EmailDraft(
    id = id,
    firstName = givenName.orEmpty(),
    lastName = familyName.orEmpty(),
    phone = phone.orEmpty(),
    email = email.orEmpty(),
    locale = communicationLanguage?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) },
)
