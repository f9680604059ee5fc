/*
 * Reads the device details from android.os.Build and puts "Android " in front of the release
 * string.
 */
package app.device

import android.os.Build

class DeviceInfoImpl(

) : DeviceInfo {
    override val model =
        Build.MODEL

    override val sdkVersion =
        Build.VERSION.SDK_INT

    override val osVersion =
        "Android ${Build.VERSION.RELEASE}"
}
