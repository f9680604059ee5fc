/*
 * Wraps a monetary amount as a tip; toString labels it DomainTip.
 */
package app.tip2

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class Tip(
  val monetaryAmount: DomainMonetaryAmount,
) {
  override fun toString(): String = "DomainTip(monetaryAmount=$monetaryAmount)"
}
