package kh.org.nbc.bakongauth.data.model

import java.io.Serializable

/**
 * What the registration, sign-in and forgot-PIN screens hand on to each other about the user.
 */
class UserInfo : Serializable {
    var username: String? = null
    var displayName: String? = null
    /**
     * Only gmail defaults to "" instead of null, so readers never see null here.
     */
    var gmail: String = ""
    var firebaseToken: String? = null
    var actionType: String? = null
    var providerType: String? = null
    var otpRequestId: String? = null
}
