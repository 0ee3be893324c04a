/*
 * Holds a force-logout push's body and title, tagged PushMessageType.FORCE_LOGOUT through the
 * PushMessage base.
 */
package kh.org.nbc.bakongauth.notification.model

import kh.org.nbc.bakongauth.notification.PushMessage
import kh.org.nbc.bakongauth.notification.PushMessageType

data class ForceLogoutPushMessage(val body: String?, val title: String?) : PushMessage(PushMessageType.FORCE_LOGOUT)
