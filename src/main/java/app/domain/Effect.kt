/*
 * Defines the results a flow returns to its caller and their parcel format. writeToParcel writes
 * an Int kind tag followed by at most one field, and the createFromParcel method of CREATOR
 * switches on that tag to rebuild the matching subclass, so the tag constants, the write branches
 * and the read branches must stay in step. The objects come back as the same singleton instances,
 * and favourite types travel as enum names that are restored with valueOf.
 */
package app.domain

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.parcelize.Parcelize

/**
 * What a flow hands back to the one that opened it, also carried as an intent's navigation
 * parameters. It is parcelled by hand here: each value writes its kind first and then its fields,
 * and the one [CREATOR], which Android finds through every subclass, reads them back in that order.
 */
sealed class Effect: Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Every branch writes its kind tag before any field, because createFromParcel reads the tag
     * first to know what follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is EditCard -> {
                dest.writeInt(KIND_EDIT_CARD)
                dest.writeString(id)
            }
            is EditFavourite -> {
                dest.writeInt(KIND_EDIT_FAVOURITE)
                // The favourite's own writeToParcel lays out its fields, and
                // DomainFavourite.CREATOR reads them back on the other side.
                favourite.writeToParcel(dest, flags)
            }
            Cancelled -> dest.writeInt(KIND_CANCELLED)
            Dismissed -> dest.writeInt(KIND_DISMISSED)
            Unauthorized -> dest.writeInt(KIND_UNAUTHORIZED)
            is CreateFavourite -> {
                dest.writeInt(KIND_CREATE_FAVOURITE)
                // A null type is written as a null string and read back as null; any other type is
                // stored by its enum constant name.
                dest.writeString(type?.name)
            }
            is DeprecationNotice -> {
                dest.writeInt(KIND_DEPRECATION_NOTICE)
                dest.writeString(storeUrl)
            }
            is ElnoVia -> {
                dest.writeInt(KIND_ELNO_VIA)
                dest.writeString(bookingId)
            }
            is BookingRating -> {
                dest.writeInt(KIND_BOOKING_RATING)
                dest.writeString(bookingId)
            }
            is PrebookingPaymentAuthorization -> {
                dest.writeInt(KIND_PREBOOKING_PAYMENT_AUTHORIZATION)
                dest.writeString(bookingId)
            }
            is ManageFavourites -> {
                dest.writeInt(KIND_MANAGE_FAVOURITES)
                dest.writeString(favouriteType?.name)
            }
        }
    }

    /**
     * Each number is a subclass's identity inside the parcel, independent of declaration order;
     * changing one makes parcels written with the old number fail to read or read as a different
     * kind.
     */
    companion object {
        private const val KIND_EDIT_CARD = 0
        private const val KIND_EDIT_FAVOURITE = 1
        private const val KIND_CANCELLED = 2
        private const val KIND_DISMISSED = 3
        private const val KIND_CREATE_FAVOURITE = 4
        private const val KIND_DEPRECATION_NOTICE = 5
        private const val KIND_ELNO_VIA = 6
        private const val KIND_BOOKING_RATING = 7
        private const val KIND_PREBOOKING_PAYMENT_AUTHORIZATION = 8
        private const val KIND_MANAGE_FAVOURITES = 9
        private const val KIND_UNAUTHORIZED = 10

        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> = object : Parcelable.Creator<Effect> {
            // Reads the same fields in the same order writeToParcel wrote them. Kinds whose field
            // is non-null use !!, so a null string there ends in a NullPointerException, and a tag
            // outside 0 to 10 throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): Effect =
                when (val kind = parcel.readInt()) {
                    KIND_EDIT_CARD -> EditCard(parcel.readString()!!)
                    KIND_EDIT_FAVOURITE -> EditFavourite(DomainFavourite.CREATOR.createFromParcel(parcel))
                    KIND_CANCELLED -> Cancelled
                    KIND_DISMISSED -> Dismissed
                    // valueOf throws IllegalArgumentException if the written name matches no
                    // DomainFavouriteType constant.
                    KIND_CREATE_FAVOURITE -> CreateFavourite(parcel.readString()?.let { DomainFavouriteType.valueOf(it) })
                    KIND_DEPRECATION_NOTICE -> DeprecationNotice(parcel.readString()!!)
                    // ElnoVia and BookingRating accept a null booking id, so their strings are
                    // passed through without !!.
                    KIND_ELNO_VIA -> ElnoVia(parcel.readString())
                    KIND_BOOKING_RATING -> BookingRating(parcel.readString())
                    KIND_PREBOOKING_PAYMENT_AUTHORIZATION -> PrebookingPaymentAuthorization(parcel.readString()!!)
                    KIND_MANAGE_FAVOURITES -> ManageFavourites(parcel.readString()?.let { DomainFavouriteType.valueOf(it) })
                    KIND_UNAUTHORIZED -> Unauthorized
                    else -> throw IllegalArgumentException("Unknown effect kind $kind")
                }

            // The array starts filled with nulls.
            override fun newArray(size: Int): Array<Effect?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class EditCard(val id: String): Effect() {
        override fun toString(): String {
            return "EditCard(id=$id)"
        }
    }

    @Parcelize
    data class EditFavourite(val favourite: DomainFavourite): Effect() {
        override fun toString(): String {
            return "EditFavourite(favourite=$favourite)"
        }
    }

    @Parcelize
    object Cancelled : Effect()
    @Parcelize
    object Dismissed : Effect()

    /**
     * The session was logged out because its tokens were refused and could not be refreshed.
     */
    @Parcelize
    object Unauthorized : Effect()

    @Parcelize
    data class CreateFavourite constructor(
        val type: DomainFavouriteType? = null
    ) : Effect() {
        override fun toString(): String {
            return "CreateFavourite(type=$type)"
        }
    }

    @Parcelize
    data class DeprecationNotice(
        val storeUrl: String
    ) : Effect() {
        override fun toString(): String {
            return "DeprecationNotice(storeUrl=$storeUrl)"
        }
    }

    @Parcelize
    data class ElnoVia(
        val bookingId: String?
    ) : Effect() {
        override fun toString(): String {
            return "ElnoVia(bookingId=$bookingId)"
        }
    }

    @Parcelize
    data class BookingRating(val bookingId: String?): Effect() {
        override fun toString(): String {
            return "BookingRating(bookingId=$bookingId)"
        }
    }

    @Parcelize
    data class PrebookingPaymentAuthorization(
        val bookingId: String
    ) : Effect() {
        override fun toString(): String {
            return "PrebookingPaymentAuthorization(bookingId=$bookingId)"
        }
    }

    /**
     * Opens the favourites list; with a type, the favourites flow is started on that favourite
     * type (the type goes to the graph's start destination as its "favouriteType" argument).
     */
    @Parcelize
    data class ManageFavourites(
        val favouriteType: DomainFavouriteType? = null
    ) : Effect() {
        override fun toString(): String {
            return "ManageFavourites(favouriteType=$favouriteType)"
        }
    }
}
