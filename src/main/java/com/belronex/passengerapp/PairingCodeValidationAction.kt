/*
 * Navigation direction to pairing code validation, carrying the pairing info and the pairing
 * intent id; arguments builds a fresh Bundle on every read.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import androidx.navigation.NavDirections as NavigationAction
import java.io.Serializable

data class PairingCodeValidationAction(
    val pairingInfo: DomainPairingInfo,
    val pairingIntentId: String,
) : NavigationAction {
    override val actionId: Int = R.id.nav_graph_pairing_action_pairing_code_validation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Pairing info goes in as Parcelable when its class implements that, otherwise as
            // Serializable; a class with neither makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
                result.putParcelable("pairingInfo", this.pairingInfo as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
                    throw UnsupportedOperationException(
                        DomainPairingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("pairingInfo", this.pairingInfo as Serializable)
            }
            // The intent id is always stored as a plain string under its own key, whatever path
            // the pairing info took.
            result.putString("pairingIntentId", this.pairingIntentId)
            return result
        }

    /**
     * Names the navigation action and prints both values.
     */
    override fun toString(): String =
        "NavGraphPairingActionPairingCodeValidation(pairingInfo=$pairingInfo, pairingIntentId=$pairingIntentId)"
}
