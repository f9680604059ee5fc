package account

/**
 * The signed-in user's account, known by the subject id that the identity provider gives it.
 */
data class Account(
    val id: String,
)
