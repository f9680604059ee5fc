/*
 * Turns a booking's pricing into a list of fee explanation messages.
 */
package app.fees

import com.belronex.core.domain.model.booking.DomainBookingPricing

interface FeeMessageProvider {
    fun getFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage>
}
