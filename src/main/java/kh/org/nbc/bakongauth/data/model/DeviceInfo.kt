/*
 * Mutable holder for app version, OS, OS version and manufacturer, which Gson maps to JSON keys of
 * the same names; every field starts as null.
 */
package kh.org.nbc.bakongauth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfo {
    @SerializedName("appVersion")
    @Expose
    var appVersion: String? = null
    @SerializedName("os")
    @Expose
    var os: String? = null
    @SerializedName("osVersion")
    @Expose
    var osVersion: String? = null
    @SerializedName("manufacture")
    @Expose
    var manufacture: String? = null
}
