/*
 * Builds a feedback email entirely from string resources, filling in app flavor, version, build
 * number, device model and OS version.
 */
package feedback

import android.app.Application
import app.device.DeviceInfo
import app.email.DomainEmail
import app.info.AppInfo
import com.apcurium.MK.ACTaxi.R
import search.AddressSearchProvider

class FeedbackEmailBuilder(
    private val context: Application,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo
) : AddressSearchProvider {
    /**
     * Version and build number are first merged by their own format string, then passed as one
     * argument to the body template.
     */
    override fun getDelegate(): DomainEmail =
        DomainEmail(
            subject = context.getString(R.string.give_app_feedback_email_title, context.getString(R.string.app_name)),
            body = context.getString(
                R.string.give_feedback_email_body,
                appInfo.flavor,
                context.getString(R.string.version_build_number_Format, appInfo.versionName, appInfo.buildNumber),
                deviceInfo.model,
                deviceInfo.osVersion
            ),
            recipients = listOf(context.getString(R.string.give_feedback_email))
        )
}
