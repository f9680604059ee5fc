package drafts

/**
 * The email screen's working copy: the address saved on the profile and the one being typed.
 * Both start as the saved address; only currentEmail follows the field.
 */
data class EmailDraft(
    val savedEmail: String,
    var currentEmail: String = savedEmail,
) {
    /**
     * The address the profile holds.
     */
    val email: String
        get() = savedEmail
}
