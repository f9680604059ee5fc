/*
 * Forwards a selected suggestion's index to that suggestion's optional click handler, if one is
 * set.
 */
package app.zalvera

import app.zalvera.PairingInfoSuggestionsItem as PairingInfoSuggestion

object ItemSelectedLambda : (PairingInfoSuggestion, Int) -> Unit {
    override fun invoke(item: PairingInfoSuggestion, index: Int) {
        item.onClick?.invoke(index)
    }
}
