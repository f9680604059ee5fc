package padding

import java.security.SecureRandom

/**
 * A block cipher padding scheme: it fills a block from an offset to its end, and tells how many
 * bytes at the end of a block are padding.
 */
interface BlockPadding {
    fun init(random: SecureRandom?)

    /**
     * Pads [block] from [offset] to its end and returns the number of bytes added.
     */
    fun addPadding(offset: Int, block: ByteArray): Int

    /**
     * The number of padding bytes at the end of [block].
     */
    fun padCount(block: ByteArray): Int
}
