/*
 * Copies brand, device, fingerprint, manufacturer, model and product from android.os.Build into
 * fields when an instance is created.
 */
package kh.org.nbc.bakongauth.interactor

import android.os.Build

class BuildWrapper {

    val brand: String = Build.BRAND

    val device: String = Build.DEVICE

    val fingerprint: String = Build.FINGERPRINT

    val manufacturer: String = Build.MANUFACTURER

    val model: String = Build.MODEL

    val product: String = Build.PRODUCT
}
