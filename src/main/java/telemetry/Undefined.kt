package telemetry

/**
 * Marks a value that was never given, as opposed to one given as null; it is written out as
 * JSON null.
 */
object Undefined {
    /**
     * The one "not given" value.
     */
    val value: Any = this

    override fun toString(): String = "undefined"
}
