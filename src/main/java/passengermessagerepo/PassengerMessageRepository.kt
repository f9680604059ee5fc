package passengermessagerepo

import passenger.messages.DomainPassengerMessage

/**
 * The messages the backend has for the passenger (notices shown as banners on the pickup screen).
 */
interface PassengerMessageRepository {

    /**
     * The messages worded in [language] (an ISO 639 code), newest first; empty when there are none
     * or they cannot be fetched.
     */
    suspend fun getNordaLia(language: String): List<DomainPassengerMessage>
}
