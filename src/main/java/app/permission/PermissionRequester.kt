/*
 * Checks and requests runtime permissions through the given activity. checkPermission turns the
 * platform's grant check and rationale flag into Granted or Denied(rationale). requestPermissions
 * only starts the system request, and the outcome goes to the activity's own result callback.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.gate.PermissionGate
import permission.PermissionResult as PermissionState
import app.logging.Logger
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import app.logging.logTag

class PermissionRequester(activity: AppCompatActivity) : PermissionGate {
    /**
     * The ActivityCompat and ContextCompat calls need only an Activity, not the AppCompat type.
     */
    private val activity: Activity = activity

    override fun requestPermissions(requestCode: Int, permissions: List<String>) {
        Logger.LoggerShortcuts.info(logTag(), "Requesting $permissions with request code $requestCode.")
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    override fun checkPermission(permission: String): PermissionState {
        // 0 is PackageManager.PERMISSION_GRANTED.
        val granted = ContextCompat.checkSelfPermission(activity, permission) == 0
        val rationale: Boolean = if (BuildCompat.isAtLeastT()) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        } else {
            // The notification permission only exists from Android 13 on
            if (TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                // Below Android 13 this permission is never asked for, so no rationale is reported
                // for it.
                false
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }
        }
        // The rationale is worked out even when the permission is granted, but only Denied carries
        // it.
        return if (granted) PermissionState.Granted else PermissionState.Denied(rationale)
    }

}
