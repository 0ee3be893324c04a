/*
 * Contract for device and app details: identifier, versions, maker and OS name.
 */
package kh.org.nbc.bakongauth.repository

interface DeviceInfoRepository {
    fun deviceId(): String
    fun appVersion(): String
    fun osVersion(): String
    fun manufacture(): String
    fun deviceOs(): String
}
