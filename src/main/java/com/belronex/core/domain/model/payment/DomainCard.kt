/*
 * Holds a payment card as a PaymentMethod and lets it travel through Android parcels.
 * writeToParcel and CardCreator.createFromParcel walk the fields in the same fixed order. Plain
 * strings are written directly, while the nullable ints and the address each get a 0/1 presence
 * flag. Booleans become the ints 1 or 0, and the two enums are stored by constant name. Adding,
 * removing or reordering a field in one method without the other shifts every later read.
 */
package com.belronex.core.domain.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.payment5.AccountType
import app.payment5.CardBrand
import app.payment5.PaymentMethod2 as PaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import kotlin.jvm.JvmField

@Keep
data class DomainCard(
    override val id: String,
    val dataSourceId: String? = null,
    val last4: String? = null,
    val number: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
    val brand: CardBrand = CardBrand.UNKNOWN,
    val name: String? = null,
    val address: DomainAddress? = null,
    val isValid: Boolean = true,
    val displayName: String? = null,
    val accountType: AccountType = AccountType.UNKNOWN,
    val isEditable: Boolean = false,
    val businessAccountId: String? = null
) : PaymentMethod, Parcelable {

    companion object {
        const val NEW_CARD_ID = "card"

        @JvmField
        val CREATOR = CardCreator()
    }

    class CardCreator : Parcelable.Creator<DomainCard> {
        override fun createFromParcel(parcel: Parcel): DomainCard {
            return DomainCard(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                CardBrand.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.run { DomainAddress.CREATOR.createFromParcel(this) }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                AccountType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DomainCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes below is the contract that CardCreator reads against, one value at a
     * time.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(dataSourceId)
        out.writeString(last4)
        out.writeString(number)
        // A leading 1/0 marks whether a nullable value follows.
        if (expMonth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expMonth)
        }
        if (expYear == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expYear)
        }
        out.writeString(cvc)
        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered, but renaming a constant breaks reading.
        out.writeString(brand.name)
        out.writeString(name)
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flags are passed through unchanged to the address's own writer.
            address.writeToParcel(out, flags)
        }
        out.writeInt(if (isValid) 1 else 0)
        out.writeString(displayName)
        out.writeString(accountType.name)
        // isEditable uses the same 1/0 encoding as isValid.
        out.writeInt(if (isEditable) 1 else 0)
        out.writeString(businessAccountId)
    }
}
