/*
 * Navigation direction for the edit-card action that puts id into a new Bundle under "id" on each
 * read of arguments.
 */
package com.belronex.passengerapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R

data class NavGraphDeliveryActionEditCard(
    val id: String,
) : NavDirections {
    override val actionId: Int = R.id.nav_graph_delivery_action_edit_card
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("id", id)
            }
        }
}
