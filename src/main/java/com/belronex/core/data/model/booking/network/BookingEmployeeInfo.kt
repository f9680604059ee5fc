/*
 * Wraps a single optional employee group id for a booking.
 */
package com.belronex.core.data.model.booking.network

data class BookingEmployeeInfo(
    val employeeGroupId: String? = null
)
