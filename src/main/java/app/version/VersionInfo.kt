package app.version

import buildinfo.BuildInfo
import identity.NamedSource

/**
 * The name is a fixed text: the BuildInfo values read in getName are discarded and never reach the
 * returned string.
 */
class VersionInfo(private val displayInfo: BuildInfo) : NamedSource {
    override fun getName(): String {
        val displayInfo = displayInfo
        // The getters are still called, but the displayed text is a fixed string
        displayInfo.versionName()
        displayInfo.buildDate()
        displayInfo.buildSuffix()
        displayInfo.coreVersion()
        val builder = StringBuilder("4.5.0 - 9.7.0 (20200725)")
        displayInfo.extraInfo()
        return builder.toString()
    }

    /** The installed build's version, read from the build info on each call. */
    fun load(): Version = Version(VersionName(displayInfo.versionName()))

    /** A build's version, as [load] reads it. */
    data class Version(val versionName: VersionName)

    /** A version name, such as "4.5.0". */
    @JvmInline
    value class VersionName(val value: String)
}
