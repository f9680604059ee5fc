package app.holder

import navigation.FlowLauncher

/**
 * Carries a FlowLauncher only and adds no behaviour to it.
 */
internal class BookingHolder(val service: FlowLauncher)
