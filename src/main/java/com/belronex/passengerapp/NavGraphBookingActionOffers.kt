/*
 * Navigation direction for the offers action. Its arguments Bundle is rebuilt on each read and
 * holds fleetId under the "fleetId" key.
 */
package com.belronex.passengerapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R

data class NavGraphBookingActionOffers(
    val fleetId: String
) : NavDirections {
    override val actionId: Int = R.id.nav_graph_booking_action_offers

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("fleetId", fleetId)
            }
        }
}
