/*
 * Click callback that passes the wrapped option's id to that option's onClick.
 */
package app.estimate.ui

import app.booking.offer.FleetModel

internal class OptionClickAction(val option: FleetModel) : () -> Unit {
    override fun invoke() {
        option.onClick(option.id)
    }
}
