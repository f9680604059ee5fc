package com.belronex.core.data.model.nordalia

/**
 * The kind of a message for the passenger, which decides how its banner looks.
 */
enum class PassengerMessageType {
    Success,
    Info,
    Warning,
}
