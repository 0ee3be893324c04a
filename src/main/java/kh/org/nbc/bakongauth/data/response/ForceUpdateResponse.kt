/*
 * Holds the minimum version, store version and maintenance flag read from JSON.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForceUpdateResponse {
    @Expose
    @SerializedName("minimumVersion")
    var minimumVersion: String? = null

    @Expose
    @SerializedName("storeVersion")
    var storeVersion: String? = null

    /**
     * Defaults to false, so a reply without maintenanceMode reads as no maintenance.
     */
    @Expose
    @SerializedName("maintenanceMode")
    var maintenanceMode = false
}
