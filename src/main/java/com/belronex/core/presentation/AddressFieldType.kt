package com.belronex.core.presentation

import android.os.Parcelable

/**
 * Which address field of a booking a screen or an action is about (pickup, destination or a via
 * stop). The field types are parcelled so they can travel in navigation arguments.
 */
interface AddressFieldType : Parcelable
