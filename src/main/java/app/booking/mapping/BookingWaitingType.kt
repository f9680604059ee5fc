package app.booking.mapping

import com.google.gson.annotations.SerializedName

/**
 * The wire values are "short" and "long"; the constants carry a trailing underscore and Gson maps
 * them by the annotations.
 */
enum class BookingWaitingType {
    @SerializedName("short")
    short_,

    @SerializedName("long")
    long_,
}
