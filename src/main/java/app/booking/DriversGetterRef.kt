/*
 * Zero-argument function object that returns the receiver's current driversAround value each time
 * it is invoked.
 */
package app.booking

import app.booking.pickup.DriversAroundMeViewModelImpl

class DriversGetterRef(private val receiver: DriversAroundMeViewModelImpl) :
    kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = receiver.driversAround
}
