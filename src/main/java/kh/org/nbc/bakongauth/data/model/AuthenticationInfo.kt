package kh.org.nbc.bakongauth.data.model

import java.io.Serializable

/**
 * What a screen asks of the sign-in provider screen: which provider, for which action and user.
 */
class AuthenticationInfo : Serializable {
    /**
     * All fields start null; a receiver must handle any of them unset.
     */
    var providerType: String? = null
    var actionType: String? = null
    var username: String? = null
}
