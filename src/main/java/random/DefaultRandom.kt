package random

import java.util.Random

/**
 * Each thread lazily gets its own Random on first get, so no instance is shared across threads.
 */
private class RandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}

/** The concrete [RandomSource] implementation backed by one [Random] per thread. */
class DefaultRandom internal constructor() : BaseRandom() {

    private val implStorage = RandomStorage()

    public override val impl: Random
        get() = implStorage.get()

}
