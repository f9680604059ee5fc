package com.belronex.core.data.model.drivers

/**
 * Sent as the status query value; Retrofit writes the constant name, so the lowercase names are
 * the wire values.
 */
enum class DriverStatusType {
    available,
    busy,
}
