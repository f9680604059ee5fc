package app.domain

import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.parcelize.Parcelize

sealed class Effect: Parcelable {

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

    /**
     * Outcomes with no data are objects, so every use shares one instance.
     */
    @Parcelize
    object Cancelled : Effect()
    @Parcelize
    object Dismissed : Effect()

    /**
     * type defaults to null, so a favourite can be created without a preset type.
     */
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
}
