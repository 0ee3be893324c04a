/*
 * Supplies device details. Version and maker strings come from the app config, and the OS name is
 * the fixed ANDROID. The device id is read from secure storage, and it is created and saved the
 * first time none is stored.
 */
package kh.org.nbc.bakongauth.repository

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kh.org.nbc.bakongauth.data.model.AppConfig
import kh.org.nbc.bakongauth.data.storage.SecureStorage

@Singleton
class DeviceInfoRepositoryImpl @Inject constructor(
    private val secureStorage: SecureStorage,
    private val appConfig: AppConfig
) : DeviceInfoRepository {
    companion object {
        private const val DEVICE_ID = "device_id"
        private const val DEVICE_OS = "ANDROID"
        /**
         * Generated once per process, so repeated calls to initDeviceId save the same value, even
         * after storage is emptied.
         */
        private val deviceId by lazy { UUID.randomUUID().toString() }
    }

    override fun deviceId(): String {
        return secureStorage.retrieveString(DEVICE_ID) ?: initDeviceId()
    }

    override fun appVersion(): String {
        return appConfig.versionName
    }

    override fun osVersion(): String {
        return appConfig.osVersion
    }

    override fun manufacture(): String {
        return appConfig.manufacture
    }


    private fun initDeviceId(): String {
        secureStorage.save(DEVICE_ID, deviceId)
        return deviceId
    }

    override fun deviceOs(): String = DEVICE_OS


}
