package clientinfo

/**
 * What a client reports about the device it runs on and its operating system.
 */
interface ClientInfo {
    fun getDeviceName(): String

    fun getDeviceBrand(): String

    fun getDeviceModel(): String

    fun getDeviceBuildId(): String

    fun getOsName(): String

    fun getOsMajorVersion(): String

    fun getOsVersion(): String

    fun getArchitecture(): String
}
