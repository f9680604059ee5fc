package app.history.tabs

/**
 * Lambda that just invokes onClick provided as a lambda param
 */
class InvokeOnClickLambda(
    private val onClick: () -> Unit
) : Function0<Unit> {
    /**
     * Wraps the callback in a class instance so it can be passed on as a plain function object.
     */
    override fun invoke() = onClick()
}
