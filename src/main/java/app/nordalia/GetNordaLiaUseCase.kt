/*
 * Gets passenger messages for the device's default locale language code, such as "en". It returns
 * the first message, or null when the repository returns none.
 */
package app.nordalia

import passenger.messages.DomainPassengerMessage
import passengermessagerepo.PassengerMessageRepository
import passengermessagerepo.PassengerMessageRepositoryImpl
import java.util.Locale

class GetNordaLiaUseCase(repository: PassengerMessageRepositoryImpl) {
    private val repository: PassengerMessageRepository = repository

    suspend fun fetchLastPassengerMessage(): DomainPassengerMessage? {
        val currentLanguage = Locale.getDefault().language
        val messages = repository.getNordaLia(currentLanguage)
        return messages.firstOrNull()
    }
}
