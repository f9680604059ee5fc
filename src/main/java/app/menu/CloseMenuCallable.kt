/*
 * Each call posts false to the view model's flagState.
 */
package app.menu

class CloseMenuCallable(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.flagState.postValue(false)
    }
}
