package navigation

/**
 * Thrown by a [FlowLauncher] when the activity that a flow names cannot be found.
 */
class FlowUnavailableException(message: String) : Exception(message)
