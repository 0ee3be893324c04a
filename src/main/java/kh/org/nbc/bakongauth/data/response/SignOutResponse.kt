/*
 * Reads a sign-out reply whose only field is the string under "data".
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignOutResponse {
    @Expose
    @SerializedName("data")
    var data: String? = null
}
