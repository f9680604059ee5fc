package random

import java.util.Random

/** [RandomSource] that delegates to a [java.util.Random] instance. */
abstract class BaseRandom : RandomSource() {

    override fun nextInt(): Int = impl.nextInt()
    override fun nextLong(): Long = impl.nextLong()

    /**
     * Read on every call, so a subclass may hand out a different instance each time.
     */
    abstract val impl: Random
}
