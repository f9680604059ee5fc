/*
 * A no-argument callback that forwards to the fragment's onComponentUpdated hook.
 */
package app.prebooking2

class ComponentUpdatedFunction(
    private val fragment: PrebookingFragment<*>
) : () -> Unit {
    override fun invoke() {
        fragment.onComponentUpdated()
    }
}
