package random

import java.io.Serializable
import platform.platformSupport

/**
 * Base class for random number generators.
 */
public abstract class RandomSource {

    public abstract fun nextInt(): Int

    public abstract fun nextLong(): Long

    /** Returns a random value in the range [0, Long.MAX_VALUE). */
    public open fun nextPositiveLong(): Long {
        while (true) {
            // Clearing the sign bit keeps seed in [0, Long.MAX_VALUE].
            val seed = nextLong() ushr 1
            val mod = seed.mod(Long.MAX_VALUE)
            // Rejects seeds from the incomplete last interval so that the result stays uniform.
            if (seed - mod + (Long.MAX_VALUE - 1) >= 0L) {
                // For any seed below Long.MAX_VALUE, mod equals seed and is kept. For seed ==
                // Long.MAX_VALUE, mod is 0 and the sum overflows negative, so it is redrawn.
                return mod
            }
        }
    }

    /**
     * Lets callers use RandomSource directly, delegating every call to the platform default.
     */
    public companion object Default : RandomSource(), Serializable {

        private val defaultRandom: RandomSource = platformSupport.defaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextLong(): Long = defaultRandom.nextLong()
        override fun nextPositiveLong(): Long = defaultRandom.nextPositiveLong()
    }

}
