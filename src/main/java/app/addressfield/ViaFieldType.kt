/*
 * Address field type for a via stop, identified by its id string, which is the only value written
 * to and read back from a parcel.
 */
package app.addressfield

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

data class ViaFieldType(
    val id: String
) : AddressFieldType {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ViaFieldType> {

        override fun createFromParcel(parcel: Parcel): ViaFieldType {
            // Throws if the parcel holds a null string here.
            return ViaFieldType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViaFieldType?> {
            return arrayOfNulls(size)
        }
    }

}
