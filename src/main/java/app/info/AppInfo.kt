package app.info

import android.app.Application
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import buildinfo.BuildInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the installed build says of itself: the app it is, its version name and build number.
 */
class AppInfo(private val application: Application) : BuildInfo {

    private val packageInfo: PackageInfo
        get() = application.packageManager.getPackageInfo(application.packageName, 0)

    /** The app as the device names it; each branded build of the app installs under its own label. */
    val flavor: String
        get() = application.applicationInfo.loadLabel(application.packageManager).toString()

    /** The version name of the installed package, empty when the package declares none. */
    val versionName: String
        get() = packageInfo.versionName.orEmpty()

    /** The version code of the installed package. */
    val buildNumber: Long
        get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    override fun versionName(): String = versionName

    override fun buildDate(): String =
        SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(packageInfo.lastUpdateTime))

    override fun buildSuffix(): String = versionName.substringAfter('-', "")

    override fun coreVersion(): String = versionName.substringBefore('-')

    override fun extraInfo(): String = flavor
}
