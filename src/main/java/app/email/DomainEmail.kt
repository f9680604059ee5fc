/*
 * Holds an optional email subject, body and recipients; toString prints the recipients first,
 * labelled to.
 */
package app.email

data class DomainEmail(
    val subject: String? = null,
    val body: String? = null,
    val recipients: List<String>? = null
) {
    override fun toString(): String {
        return "DomainEmail(to=$recipients, subject=$subject, body=$body)"
    }
}
