package app.web

import android.content.Context
import com.apcurium.MK.ACTaxi.R

/**
 * Gives the address of the privacy policy page, which the about screen opens.
 */
class PrivacyPolicyUrlProvider(private val context: Context) : UrlProvider {
    override val url: String
        get() = context.getString(R.string.privacy_policy_url)
}
