/*
 * Reads whether an account exists, and a missing "exist" key leaves isExist null rather than
 * false.
 */
package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountExistResponse {
    @Expose
    @SerializedName("exist")
    var isExist: Boolean? = null
}
