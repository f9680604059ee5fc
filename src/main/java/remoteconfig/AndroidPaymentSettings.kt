/*
 * Answers the local configuration queries from bundled string and boolean resources.
 */
package remoteconfig

import android.app.Application
import android.content.Context
import com.apcurium.MK.ACTaxi.R
import state.Result

internal class AndroidPaymentSettings(context: Application) : ConfigurationLocalDataSource {
    private val context: Context = context

    override fun getProviderName(): Result.Success<String> {
        return Result.Success(context.resources.getString(R.string.payment_provider_name))
    }

    /**
     * Although typed nullable, getBoolean returns a value here or throws if the resource is
     * missing.
     */
    override fun isPreBookingEnabled(): Boolean? {
        return context.resources.getBoolean(R.bool.pre_booking_enabled)
    }
}
