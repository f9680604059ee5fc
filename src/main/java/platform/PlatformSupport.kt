package platform

import random.DefaultRandom
import random.RandomSource

/**
 * What the platform supplies to the code that is not tied to it: here, the default random source.
 */
object platformSupport {

    /** A new [DefaultRandom], which keeps one [java.util.Random] per thread. */
    fun defaultRandom(): RandomSource = DefaultRandom()
}
