package yd

/**
 * The signed-in user as an ID token names them: the subject ([sub]), and the phone number and
 * name claims when the token carries them.
 */
data class UserInfo(
    val sub: String,
    val phoneNumber: String?,
    val name: String?,
)
