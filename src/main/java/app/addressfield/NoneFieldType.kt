/*
 * Singleton address field type without data; parcelling writes one int, and unparcelling gives
 * back this same object.
 */
package app.addressfield

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

object NoneFieldType : AddressFieldType {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoneFieldType> =
        object : Parcelable.Creator<NoneFieldType> {

            override fun createFromParcel(parcel: Parcel): NoneFieldType {
                // Consumes the int from writeToParcel so later reads stay in step, then returns
                // the singleton instance.
                parcel.readInt()
                return NoneFieldType
            }

            override fun newArray(size: Int): Array<NoneFieldType?> {
                return arrayOfNulls(size)
            }
        }

}
