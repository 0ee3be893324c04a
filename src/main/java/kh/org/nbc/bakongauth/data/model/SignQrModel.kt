/*
 * Serializable holder for four nullable strings (participant code, request ID, message and
 * purpose) that Gson maps to JSON keys of the same names.
 */
package kh.org.nbc.bakongauth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignQrModel : Serializable {
    @SerializedName("participantCode")
    @Expose
    var participantCode: String? = null
    @SerializedName("requestId")
    @Expose
    var requestId: String? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("purpose")
    @Expose
    var purpose: String? = null
}
