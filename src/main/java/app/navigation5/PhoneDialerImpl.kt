/*
 * Opens the system dialer with a number filled in for the current context, and reports through the
 * returned Status whether it could: on success Status.Empty, otherwise an error after logging and
 * showing a short toast.
 */
package app.navigation5

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.logging.Logging
import state.Status
import app.util.canHandleIntent
import com.apcurium.MK.ACTaxi.R
import coordinator.PhoneDialer
import app.logging.LogTag
import app.lifecycle.getCurrentContext

class PhoneDialerImpl(val activityHost: ActivityLifecycleTracker) : PhoneDialer {
    override fun dial(phoneNumber: String): Status {
        val ctx = this.activityHost.getCurrentContext()
        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phoneNumber"))
        if (ctx.canHandleIntent(intent)) {
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (ctx is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
            return Status.Empty
        }
        val errorMsg = "Couldn't resolve the intent action: ${intent.action}"
        Logging.facade.error(LogTag.of(this@PhoneDialerImpl), errorMsg)
        Toast.makeText(ctx, R.string.generic_errorToast_callIntent, Toast.LENGTH_SHORT).show()
        return Status.Error(AppError(errorMsg))
    }
}
