package app.eligibility

import domain.fare.Fare

/**
 * The check a fetched fare passes before it is shown: the project's fare eligibility check, which
 * the first commit's importers name only by a shrunk name.
 */
class FareValidatorImpl : EligibilityChecker {
    /** A fare is eligible when it carries a price that is not negative. */
    override fun isEligible(fare: Fare): Boolean = fare.price?.let { it >= 0.0 } ?: false
}
