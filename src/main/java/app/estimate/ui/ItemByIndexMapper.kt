package app.estimate.ui

import app.booking.offer.FleetModel

// Resolves the content type of the option at the given list index.
internal class ItemByIndexMapper(val transform: (Any) -> String?, val items: List<FleetModel>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list.
     */
    override fun invoke(p1: Int): Any? {
        return items[p1].let(transform)
    }
}
