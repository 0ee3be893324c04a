/*
 * Reports whether the device looks like an emulator by matching build properties, read through an
 * injectable BuildWrapper, against fixed marker strings.
 */
package jp.co.drarovia.core_base_impl.root

import kh.org.nbc.bakongauth.interactor.BuildWrapper

class EmulatorUtil(private val build: BuildWrapper = BuildWrapper()) {

    fun isEmulator(): Boolean {
        // A single match returns true; because && binds tighter than ||, the brand and device
        // checks count only when both start with "generic".
        return build.fingerprint.startsWith("generic")
                || build.fingerprint.startsWith("unknown")
                || build.model.contains("google_sdk")
                || build.model.contains("Emulator")
                || build.model.contains("sdk_gphone_x86_arm")
                || build.model.contains("Android SDK built for x86")
                || build.manufacturer.contains("Genymotion")
                || build.brand.startsWith("generic") && build.device.startsWith("generic")
                || "google_sdk" == build.product
    }

}
