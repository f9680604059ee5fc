package bookingstatus

import domain.fare.Fare
import domain.fare.FareType as PricingType

/**
 * How the booking request reads a fare: a fixed price is charged as it stands, an estimated or a
 * ranged fare through its estimate.
 */
val Fare.fareType: BookingFare.FareType
    get() = when (type) {
        PricingType.FIXED -> BookingFare.FareType.FareSelectable
        PricingType.ESTIMATED,
        PricingType.RANGE -> BookingFare.FareType.Standard
    }

/** The estimate of a fare that is not fixed; null for a fixed price. */
val Fare.estimate: BookingFare.FareEstimate?
    get() = if (type == PricingType.FIXED) null else BookingFare.FareEstimate(amount)
