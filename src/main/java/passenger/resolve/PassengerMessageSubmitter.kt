package passenger.resolve

/**
 * Submits passenger messages; suspends until submission finishes.
 */
interface PassengerMessageSubmitter {

    suspend fun submit(): Unit
}
