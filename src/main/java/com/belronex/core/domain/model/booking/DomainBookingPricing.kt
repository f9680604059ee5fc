/*
 * Booking pricing in which every amount is optional, passed between Android components as a
 * Parcel. writeToParcel writes each field in declaration order as an int flag (0 absent, 1
 * present) followed by the value. CREATOR reads the fields back in that same order, so adding or
 * moving a field needs matching edits on both sides. Booking fees and each discount write their
 * own parcel form after the flag. hasFees reports whether any fee field is set.
 */
package com.belronex.core.domain.model.booking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount

@Keep
data class DomainBookingPricing(
  val fare: Double? = null,
  val additionalFees: Double? = null,
  val noShowFee: Double? = null,
  val bookingFees: DomainMonetaryAmount? = null,
  val cancellationFees: Double? = null,
  val discounts: List<DomainPricingDiscount>? = null,
  val totalPrice: Double? = null,
  val tipAmount: Double? = null,
) : Parcelable {
  /**
   * Only null is tested, so a zero fee still counts: noShowFee = 0.0 alone gives true. Fare,
   * discounts, totalPrice and tipAmount are not considered.
   */
  fun hasFees(): Boolean =
    bookingFees != null || additionalFees != null || noShowFee != null || cancellationFees != null

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DomainBookingPricing> = object : Parcelable.Creator<DomainBookingPricing> {
      override fun createFromParcel(parcel: Parcel) = DomainBookingPricing(
        fare = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
        additionalFees = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
        noShowFee = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
        bookingFees = if (parcel.readInt() == 0) {
          null
        } else {
          DomainMonetaryAmount.CREATOR.createFromParcel(parcel)
        },
        cancellationFees = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
        discounts = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          // Each call consumes one discount from the parcel in index order, so entries keep the
          // order they were written in.
          MutableList(size) {
            DomainPricingDiscount.CREATOR.createFromParcel(parcel)
          }
        },
        totalPrice = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
        tipAmount = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readDouble()
        },
      )

      override fun newArray(size: Int): Array<DomainBookingPricing?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The flag is what tells an absent fare apart from 0.0, since only a Double follows when it is
    // 1.
    if (this.fare == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.fare)
    }
    if (this.additionalFees == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.additionalFees)
    }
    if (this.noShowFee == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.noShowFee)
    }
    if (this.bookingFees == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.bookingFees.writeToParcel(dest, flags)
    }
    if (this.cancellationFees == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.cancellationFees)
    }
    if (this.discounts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The count must come before the entries so the reader knows how many discounts to rebuild.
      dest.writeInt(this.discounts.size)
      for (discount in this.discounts) {
        discount.writeToParcel(dest, flags)
      }
    }
    if (this.totalPrice == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.totalPrice)
    }
    if (this.tipAmount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(this.tipAmount)
    }
  }
}
