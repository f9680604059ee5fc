package app.booking

/**
 * A request, carried in an [app.util.Event], that the booking flow close the screen it shows; it
 * holds nothing, as [CloseRequestHandler] only looks at whether one arrived.
 */
object CloseRequest
