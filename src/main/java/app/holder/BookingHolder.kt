package app.holder

import flow.FlowLauncher

/**
 * Carries a FlowLauncher only and adds no behaviour to it.
 */
internal class BookingHolder(val service: FlowLauncher)
