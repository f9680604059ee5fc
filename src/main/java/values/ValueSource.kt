package values

/**
 * Gives the value in force at the time of the call.
 */
interface ValueSource {
    fun currentValue(): Int
}
