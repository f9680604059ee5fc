package booking.model

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import com.apcurium.MK.ACTaxi.R

/**
 * The vehicle assigned to a booking, as the backend describes it; every field is optional.
 */
data class Vehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val ref: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            // Fields are read in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = Vehicle(
                id = parcel.readString(),
                make = parcel.readString(),
                model = parcel.readString(),
                year = parcel.readString(),
                colour = parcel.readString(),
                plate = parcel.readString(),
                licenceRegistration = parcel.readString(),
                ref = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(year)
        dest.writeString(colour)
        dest.writeString(plate)
        dest.writeString(licenceRegistration)
        dest.writeString(ref)
    }

    /**
     * The vehicle in words for the screens that show it: colour, make and model, then the plate
     * after a dot ("Blue Toyota Prius · AB 123"); empty when none of them is known.
     */
    fun describe(context: Context): String {
        val name = listOfNotNull(colour, make, model).filter { it.isNotBlank() }.joinToString(" ")
        val plate = plate?.takeIf { it.isNotBlank() }
        return when {
            name.isNotEmpty() && plate != null ->
                context.getString(R.string.offer_list_vehicle_type_format, name, plate)
            plate != null -> plate
            else -> name
        }
    }
}
