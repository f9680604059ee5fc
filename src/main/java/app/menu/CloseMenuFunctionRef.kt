/*
 * The body matches CloseMenuCallable: each call posts false to flagState.
 */
package app.menu

class CloseMenuFunctionRef(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.flagState.postValue(false)
    }
}
