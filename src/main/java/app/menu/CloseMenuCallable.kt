package app.menu

private class CloseMenuCallable(
    private val viewModel: MenuViewModel
) : () -> Unit {
    /**
     * Same effect as CloseMenuFunctionRef: posts false to flagState.
     */
    override fun invoke() {
        viewModel.flagState.postValue(false)
    }
}
