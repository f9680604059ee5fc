package app.booking

/**
 * Open base for the parameterless state singletons below.
 */
internal open class BaseState
