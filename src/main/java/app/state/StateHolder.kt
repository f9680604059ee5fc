package app.state

import l0.l0_2

object StateHolder {
    /**
     * Supplier that always yields null; handed to l0_2.b to build the shared value.
     */
    private object NullProvider : () -> Any? {
        override fun invoke(): Any? = null
    }

    @JvmField
    val shared = l0_2.b(NullProvider)
}
