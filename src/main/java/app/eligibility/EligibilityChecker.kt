/*
 * Declares a single-method functional contract that decides whether a given fare qualifies.
 */
package app.eligibility

import domain.fare.Fare

fun interface EligibilityChecker {
    fun isEligible(fare: Fare): Boolean
}
