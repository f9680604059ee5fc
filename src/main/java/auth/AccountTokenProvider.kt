package auth

import android.content.Context
import com.apcurium.MK.ACTaxi.R
import source.AccountSource
import state.Result

/**
 * The customer as the app-version check names it: the id of the signed-in account, and the
 * country the app takes payments in.
 */
class AccountTokenProvider(
    private val accountSource: AccountSource,
    private val context: Context,
) : TokenProvider {

    override val customerId: String?
        get() = (accountSource.getCurrentAccount() as? Result.Success)?.data?.id

    override val country: String?
        get() = customerId?.let { context.getString(R.string.payment_country_code) }
}
