/*
 * Wraps the view model's onDismissTrigger as a no-argument function object, so invoking it runs
 * that trigger.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

private class EditDateRef(
    private val receiver: EditPrebookingViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.onDismissTrigger.invoke()
    }
}
