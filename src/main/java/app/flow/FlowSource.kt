package app.flow

/**
 * A source of [T] values, as its holders expose it without its concrete type.
 */
interface FlowSource<T>
