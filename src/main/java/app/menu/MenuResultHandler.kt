/*
 * A BadgeModel callback that ignores its argument and reruns the view model's initMenuItems.
 */
package app.menu

import app.toolbar.BadgeModel

class MenuResultHandler(
    private val viewModel: MenuViewModel
) : (BadgeModel) -> Unit {
    override fun invoke(result: BadgeModel) {
        viewModel.initMenuItems()
    }
}
