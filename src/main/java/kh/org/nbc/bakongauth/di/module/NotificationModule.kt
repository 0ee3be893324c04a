/*
 * Assembles the push-message pipeline: it exposes PushMessagesSourceImpl as PushMessagesSource and
 * builds one PushMessageHandler from that source, the coroutine dispatchers and two lookup tables.
 * One table keys mappers by the server's type string, and the other keys notification creators by
 * PushMessageType.
 */
package kh.org.nbc.bakongauth.di.module

import dagger.Binds
import dagger.Provides

import javax.inject.Singleton

import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers
import kh.org.nbc.bakongauth.notification.PushMessageHandler
import kh.org.nbc.bakongauth.notification.PushMessageType
import kh.org.nbc.bakongauth.notification.PushMessagesSource
import kh.org.nbc.bakongauth.notification.PushMessagesSourceImpl
import kh.org.nbc.bakongauth.notification.creator.ForceLogoutNotificationCreator
import kh.org.nbc.bakongauth.notification.creator.SignatureNotificationCreator
import kh.org.nbc.bakongauth.notification.creator.UnknownNotificationCreator
import kh.org.nbc.bakongauth.notification.mapper.ForceLogoutPushMessageMapper
import kh.org.nbc.bakongauth.notification.mapper.SignaturePushMessageMapper

@dagger.Module
interface NotificationModule {

    @Binds
    @Singleton
    fun providePushMessagesSource(pushMessagesSource: PushMessagesSourceImpl): PushMessagesSource

    companion object {
        @Provides
        @Singleton
        fun providePushMessageHandler(
            pushMessagesSource: PushMessagesSourceImpl,
            dispatchers: CoroutineDispatchers
        ): PushMessageHandler {
            // mapOf keeps the last entry for a repeated key, so if two SERVER_TYPE values were
            // equal, one mapper would silently replace the other.
            val pushMessageMappers = mapOf(
                SignaturePushMessageMapper.SERVER_TYPE to SignaturePushMessageMapper(),
                ForceLogoutPushMessageMapper.SERVER_TYPE to ForceLogoutPushMessageMapper()
            )

            // A new message type needs an entry in both maps: a mapper under its server type
            // above, and a creator under its PushMessageType here.
            val notificationCreators = mapOf(
                PushMessageType.REQUEST_SIGNATURE to SignatureNotificationCreator(),
                PushMessageType.FORCE_LOGOUT to ForceLogoutNotificationCreator(),
                PushMessageType.UNKNOWN to UnknownNotificationCreator()
            )

            return PushMessageHandler(
                pushMessagesSource = pushMessagesSource,
                pushMessageMappersMap = pushMessageMappers,
                notificationCreatorsMap = notificationCreators,
                dispatchers = dispatchers
            )
        }
    }
}
