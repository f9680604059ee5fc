/*
 * Interface with one method, getDelegate, which implementers answer with a DomainEmail.
 */
package search

import app.email.DomainEmail

interface AddressSearchProvider {
    fun getDelegate(): DomainEmail
}
