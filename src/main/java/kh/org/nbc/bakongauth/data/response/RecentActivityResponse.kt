package kh.org.nbc.bakongauth.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the account's recent activity.
 */
class RecentActivityResponse {

    /**
     * All fields are nullable, so an entry missing any of them still parses.
     */
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Epoch ms, as DateTimeHelper.dateFormatter reads it.
     */
    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null
}
