/*
 * JSON body carrying the phone number under the key phone.
 */
package kh.org.nbc.bakongauth.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneOtpRequest (
    @Expose
    @SerializedName("phone")
    var phone: String
)
