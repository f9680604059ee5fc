package app.booking

/** Drives "drivers around me" polling. */
data class PickupUpdatedEvent(val canShowDriversAroundMe: Boolean)
