package com.belronex.core.domain.model.favourites

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.belronex.core.domain.model.address.DomainAddress

/**
 * A saved address of the user. The id is the backend's and is null for a favourite that was not
 * read back from it; the name may be edited in place before the favourite is saved again.
 */
@Keep
data class DomainFavourite(
  val id: String? = null,
  var name: String? = null,
  var address: DomainAddress,
  val type: DomainFavouriteType,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DomainFavourite> = object : Parcelable.Creator<DomainFavourite> {
      // Read in the order writeToParcel writes.
      override fun createFromParcel(parcel: Parcel) = DomainFavourite(
        id = parcel.readString(),
        name = parcel.readString(),
        address = DomainAddress.CREATOR.createFromParcel(parcel),
        type = DomainFavouriteType.valueOf(parcel.readString()!!),
      )

      override fun newArray(size: Int): Array<DomainFavourite?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.name)
    this.address.writeToParcel(dest, flags)
    dest.writeString(this.type.name)
  }
}
