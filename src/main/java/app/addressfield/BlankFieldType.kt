/*
 * Singleton address field type with no data, parcelled by writing one int and restored as the same
 * object.
 */
package app.addressfield

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

object BlankFieldType : AddressFieldType {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BlankFieldType> =
        object : Parcelable.Creator<BlankFieldType> {

            override fun createFromParcel(parcel: Parcel): BlankFieldType {
                // Reads the int that writeToParcel wrote so the parcel position stays aligned,
                // then returns the singleton.
                parcel.readInt()
                return BlankFieldType
            }

            override fun newArray(size: Int): Array<BlankFieldType?> {
                return arrayOfNulls(size)
            }
        }

}
