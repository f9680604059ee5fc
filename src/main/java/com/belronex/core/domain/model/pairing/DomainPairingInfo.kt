/*
 * Moves a booking reference, a fleet id and an optional driver and vehicle across Android parcels.
 * writeToParcel writes the two strings first. It then writes a 0/1 flag for each optional value,
 * followed by that value's own parcel data when the flag is 1. PairingInfoCreator reads the fields
 * back in exactly this order, so the two methods must be changed together.
 */
package com.belronex.core.domain.model.pairing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import booking.model.DomainDriver as Driver
import booking.model.Vehicle
import kotlin.jvm.JvmField

@Keep
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = PairingInfoCreator()
    }

    class PairingInfoCreator : Parcelable.Creator<DomainPairingInfo> {
        override fun createFromParcel(parcel: Parcel): DomainPairingInfo {
            return DomainPairingInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The nested creator must consume exactly the bytes driver.writeToParcel
                    // produced, or the vehicle flag read next lands on the wrong data.
                    parcel.run { Driver.CREATOR.createFromParcel(this) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.run { Vehicle.CREATOR.createFromParcel(this) }
                },
            )
        }

        override fun newArray(size: Int): Array<DomainPairingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingReferenceId)
        out.writeString(fleetId)
        // A leading 1/0 marks whether a nullable value follows.
        if (driver == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            driver.writeToParcel(out, flags)
        }
        if (vehicle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicle.writeToParcel(out, flags)
        }
    }
}
