/*
 * Fixed cache settings: memory, disk and network layers enabled, with four entries maximum.
 */
package app.image

class CacheOptions {
    @JvmField
    val memoryEnabled: Boolean = true

    @JvmField
    val diskEnabled: Boolean = true

    @JvmField
    val networkEnabled: Boolean = true

    @JvmField
    val maxEntries: Int = 4
}
