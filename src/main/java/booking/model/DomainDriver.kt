package booking.model

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Represents a driver.
 *
 * @property id              String? The driver's ID.
 * @property name            String? The driver's name.
 * @property firstName       String? The driver's first name.
 * @property lastName        String? The driver's last name.
 * @property license         String? The driver's license number.
 * @property pictureUrl      String? The driver's picture URL.
 * @property currentPosition DomainAddress? The driver's current position.
 * @property phoneNumber     String? The driver's phone number.
 * @property iconUrl         String? URL of this driver's icon.
 */
data class DomainDriver(
    val id: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val license: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: DomainAddress? = null,
    val phoneNumber: String? = null,
    val iconUrl: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainDriver> = object : Parcelable.Creator<DomainDriver> {
            // Reads in the order writeToParcel writes; the position is preceded by a presence flag.
            override fun createFromParcel(parcel: Parcel) = DomainDriver(
                id = parcel.readString(),
                name = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                license = parcel.readString(),
                pictureUrl = parcel.readString(),
                currentPosition = if (parcel.readInt() != 0) DomainAddress.CREATOR.createFromParcel(parcel) else null,
                phoneNumber = parcel.readString(),
                iconUrl = parcel.readString(),
            )

            override fun newArray(size: Int): Array<DomainDriver?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(license)
        dest.writeString(pictureUrl)
        if (currentPosition != null) {
            dest.writeInt(1)
            currentPosition.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(phoneNumber)
        dest.writeString(iconUrl)
    }
}
