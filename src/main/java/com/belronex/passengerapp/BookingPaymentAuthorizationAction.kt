/*
 * Navigation directions to the payment-authorization destination, carrying an optional payment
 * method id and client secret as string arguments.
 */
package com.belronex.passengerapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R

class BookingPaymentAuthorizationAction(
  val paymentMethodId: String? = null,
  val clientSecret: String? = null
) : NavDirections {
  override val actionId: Int =
      R.id.nav_graph_booking_action_delivery_payment_authorization

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Both keys are always written, each holding null when its property is null.
      result.putString("authorizationPaymentMethodId", this.paymentMethodId)
      result.putString("authorizationClientSecret", this.clientSecret)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookingPaymentAuthorizationAction) return false

    if (this.paymentMethodId != other.paymentMethodId) return false
    if (this.clientSecret != other.clientSecret) return false

    return true
  }

  override fun hashCode(): Int {
    var result = paymentMethodId?.hashCode() ?: 0
    // Combines the two hashes with the multiplier 31, counting null as 0; for example, hashes 2
    // and 5 give 31*2+5 = 67.
    result = 31 * result + (clientSecret?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NavGraphBookingActionDeliveryPaymentAuthorization(authorizationPaymentMethodId=${this.paymentMethodId}, authorizationClientSecret=${this.clientSecret})"
}
