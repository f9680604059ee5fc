package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pricing.AmountType

/**
 * An amount together with what it counts in: a currency amount or a percentage. [amountAsType] is
 * the number in that unit (12.5 is 12.5 of the currency, or 12.5 %), null when it is unknown.
 */
@Keep
data class DomainMonetaryAmount(
  val type: AmountType,
  val amountAsType: Double?,
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DomainMonetaryAmount> = object : Parcelable.Creator<DomainMonetaryAmount> {
      // Reads mirror writeToParcel: the type's ordinal, then a presence flag and the amount.
      override fun createFromParcel(parcel: Parcel) = DomainMonetaryAmount(
        type = AmountType.values()[parcel.readInt()],
        amountAsType = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
      )

      override fun newArray(size: Int): Array<DomainMonetaryAmount?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(type.ordinal)
    if (this.amountAsType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.amountAsType)
    }
  }

  /** The amount in the currency: [amountAsType] when the amount counts in the currency, else null. */
  val currencyAmount: Double?
    get() = amountAsType.takeIf { type == AmountType.CURRENCY }
}
