package app.extensions

/**
 * The log tag of an object: the simple name of its class.
 */
val Any.tag: String
    get() = javaClass.simpleName
