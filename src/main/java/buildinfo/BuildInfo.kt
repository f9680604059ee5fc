package buildinfo

/**
 * What the installed build says of itself, as the version line of the about screen reads it.
 */
interface BuildInfo {
    /** The version name of the installed package. */
    fun versionName(): String

    /** The day the installed package was last written to the device, as yyyyMMdd. */
    fun buildDate(): String

    /** The part of the version name after its first '-', empty when there is none. */
    fun buildSuffix(): String

    /** The version name without its suffix. */
    fun coreVersion(): String

    /** The app as the device names it. */
    fun extraInfo(): String
}
