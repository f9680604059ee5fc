package app.web

import android.content.Context
import com.apcurium.MK.ACTaxi.R

/**
 * Gives the address of the terms and conditions page, which onboarding's terms step opens.
 */
class TermsUrlProvider(private val context: Context) : UrlProvider {
    override val url: String
        get() = context.getString(R.string.terms_and_conditions_url)
}
