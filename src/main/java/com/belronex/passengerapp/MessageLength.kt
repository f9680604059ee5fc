package com.belronex.passengerapp

/**
 * How long a banner message of an [ErrorDialogState] stays on screen; the banner builder takes it
 * as its gravity.
 */
enum class MessageLength {
    SHORT
}
