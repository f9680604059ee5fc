/*
 * Decides with one boolean whether a pair of given and family names is acceptable.
 */
package profile.name

interface NameValidator {
    fun isValidName(givenName: String, familyName: String): Boolean
}
