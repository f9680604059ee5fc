package booking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The vehicle assigned to a booking, as the backend describes it; every field is optional.
 */
@Parcelize
data class Vehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val ref: String? = null,
) : Parcelable
