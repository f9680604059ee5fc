package com.belronex.core.data.model.booking.network

/**
 * The booking's passenger details. The app reads none of them, so none are kept; Gson skips the
 * object's keys.
 */
class BookingUserInfo
