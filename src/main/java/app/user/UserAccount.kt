package app.user

import account.Account
import profile.EmailDraft

/**
 * The signed-in user's account as the menu and the profile screens show it: the profile read from
 * the backend and the account of the current session.
 */
data class UserAccount(
    val profile: EmailDraft,
    val account: Account,
) {
    /** The editable profile, under the name the profile screens read it by. */
    val draft: EmailDraft
        get() = profile
}
