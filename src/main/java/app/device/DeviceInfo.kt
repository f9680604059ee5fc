/*
 * Describes the device by its model name, SDK level and OS version text.
 */
package app.device

interface DeviceInfo {
    val model: String
    val sdkVersion: Int
    val osVersion: String
}
