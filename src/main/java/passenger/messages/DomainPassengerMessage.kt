/*
 * Immutable value holding a passenger message's type, title and text.
 */
package passenger.messages

import com.belronex.core.data.model.nordalia.PassengerMessageType

data class DomainPassengerMessage(
    val type: PassengerMessageType,
    val title: String,
    val text: String
)
