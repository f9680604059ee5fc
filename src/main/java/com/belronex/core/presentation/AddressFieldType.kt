package com.belronex.core.presentation

import android.os.Parcelable
import java.io.Serializable

/**
 * Which address field of a booking a screen or an action is about (pickup, destination or a via
 * stop). Field types travel in navigation arguments: they are parcelled, and the argument classes
 * may also store them as serializable.
 */
interface AddressFieldType : Parcelable, Serializable
