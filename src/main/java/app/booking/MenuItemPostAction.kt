/*
 * Posts a badge model to the menu view model's badge state with postValue, usable from background
 * threads.
 */
package app.booking

import app.toolbar.BadgeModel
import com.belronex.passengerapp.presentation.booking.BookingActivity

class MenuItemPostAction(private val activity: BookingActivity) : (BadgeModel) -> Unit {
    override fun invoke(model: BadgeModel) {
        activity.menuViewModel.badgeState.postValue(model)
    }
}
