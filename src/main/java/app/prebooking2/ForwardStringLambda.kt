/*
 * Ignores the string it is given and fetches the fare for the text captured at construction.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class ForwardStringLambda(
    private val viewModel: EditPrebookingViewModel,
    private val text: String,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.fetchFare(text)
    }
}
