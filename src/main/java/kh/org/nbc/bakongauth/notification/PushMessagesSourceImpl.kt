/*
 * One shared subject that the handler pushes into and subscribers read from.
 */
package kh.org.nbc.bakongauth.notification

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushMessagesSourceImpl @Inject constructor() : PushMessagesSource {

    /**
     * A BehaviorSubject replays the latest message to each new subscriber and emits nothing before
     * the first message.
     */
    val subject = BehaviorSubject.create<PushMessage>()

    override fun receivedPushMessage(): Observable<PushMessage> = subject
}
