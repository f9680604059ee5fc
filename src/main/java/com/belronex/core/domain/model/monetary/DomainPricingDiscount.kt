package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pricing.DiscountType

/**
 * A discount applied to a booking's price: what kind it is, the name to show, and the amount or
 * percentage it takes off ([discountConfiguration]).
 */
@Keep
data class DomainPricingDiscount(
  val id: String? = null,
  val type: DiscountType = DiscountType.UNKNOWN,
  val displayName: String? = null,
  val discountConfiguration: DomainMonetaryAmount? = null,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DomainPricingDiscount> = object : Parcelable.Creator<DomainPricingDiscount> {
      // Reads mirror writeToParcel field by field.
      override fun createFromParcel(parcel: Parcel) = DomainPricingDiscount(
        id = parcel.readString(),
        type = DiscountType.values()[parcel.readInt()],
        displayName = parcel.readString(),
        discountConfiguration = if (parcel.readInt() == 0) {
          null
        } else {
          DomainMonetaryAmount.CREATOR.createFromParcel(parcel)
        },
      )

      override fun newArray(size: Int): Array<DomainPricingDiscount?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeInt(type.ordinal)
    dest.writeString(displayName)
    if (this.discountConfiguration == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.discountConfiguration.writeToParcel(dest, flags)
    }
  }
}
