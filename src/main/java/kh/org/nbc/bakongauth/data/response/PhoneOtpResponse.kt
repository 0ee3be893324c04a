package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneOtpResponse {

    /**
     * Null if the reply omits it; callers must check before use.
     */
    @Expose
    @SerializedName("requestId")
    var requestId: String? = null

    /**
     * How long the code stays valid, in ms.
     */
    @Expose
    @SerializedName("durationMs")
    var durationMs: Long? = null
}
