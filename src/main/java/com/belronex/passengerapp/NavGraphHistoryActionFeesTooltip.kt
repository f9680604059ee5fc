/*
 * Navigation directions that carry one DomainBookingPricing to the fees-tooltip destination; the
 * Navigation library reads actionId for the route and arguments for the payload.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

data class NavGraphHistoryActionFeesTooltip(
    val pricing: DomainBookingPricing
) : NavDirections {
    override val actionId = R.id.nav_graph_history_action_fees_tooltip

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and the receiving side must read the value under
            // the key pricing.
            val result = Bundle()
            // The check uses the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putParcelable("pricing", pricing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putSerializable("pricing", pricing as Serializable)
            } else {
                // Reached only when DomainBookingPricing is neither Parcelable nor Serializable,
                // and then every read of arguments throws.
                throw UnsupportedOperationException(DomainBookingPricing::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
