/*
 * Hands NavArgsLazy the fragment's arguments Bundle when invoked, throwing IllegalStateException
 * if the fragment has no arguments.
 */
package com.belronex.passengerapp.presentation.booking.offer.offers

import android.os.Bundle
import androidx.fragment.app.Fragment

class OfferVehicleListArguments(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
