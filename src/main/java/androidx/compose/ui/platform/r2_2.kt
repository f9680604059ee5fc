package androidx.compose.ui.platform

import app.eligibility.EligibilityChecker
import domain.fare.Fare

/**
 * The check a fetched fare passes before it is shown: the project's fare eligibility check, named
 * as its importers name it.
 */
class r2_2 : EligibilityChecker {
    /** A fare is eligible when it carries a price that is not negative. */
    override fun isEligible(fare: Fare): Boolean = fare.price?.let { it >= 0.0 } ?: false
}
