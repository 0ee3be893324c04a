/*
 * Read-only view of received push messages for subscribers.
 */
package kh.org.nbc.bakongauth.notification

import io.reactivex.Observable

interface PushMessagesSource {
    fun receivedPushMessage(): Observable<PushMessage>
}
