/*
 * Domain address that Android can pass between components by flattening it into a Parcel. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order, and a change to one needs the same change to the other. Strings go straight through
 * writeString, while the nullable coordinates are preceded by an int presence flag.
 */
package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.UUID

import geo.Coordinates

@Keep
data class DomainAddress(
  val id: String = UUID.randomUUID().toString(),
  var description: String? = "",
  val coordinates: Coordinates? = null,
  val country: String? = "",
  val street1: String? = "",
  val street2: String? = "",
  val city: String? = "",
  val state: String? = "",
  val postalCode: String? = "",
  val types: List<String>? = null,
  val isPlusCode: Boolean = false,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DomainAddress> = object : Parcelable.Creator<DomainAddress> {
      override fun createFromParcel(parcel: Parcel) = DomainAddress(
        id = parcel.readString()!!,
        description = parcel.readString(),
        coordinates = if (parcel.readInt() == 0) {
          null
        } else {
          Coordinates.CREATOR.createFromParcel(parcel)
        },
        country = parcel.readString(),
        street1 = parcel.readString(),
        street2 = parcel.readString(),
        city = parcel.readString(),
        state = parcel.readString(),
        postalCode = parcel.readString(),
        types = parcel.createStringArrayList(),
        isPlusCode = parcel.readInt() != 0,
      )

      override fun newArray(size: Int): Array<DomainAddress?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.description)
    if (this.coordinates == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.coordinates.writeToParcel(dest, flags)
    }
    dest.writeString(this.country)
    dest.writeString(this.street1)
    dest.writeString(this.street2)
    dest.writeString(this.city)
    dest.writeString(this.state)
    dest.writeString(this.postalCode)
    dest.writeStringList(this.types)
    dest.writeInt(if (this.isPlusCode) 1 else 0)
  }
}
