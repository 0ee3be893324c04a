package kh.org.nbc.bakongauth.view.activity.work

/**
 * Schedules and cancels the background work that renews the access token.
 */
interface TokenRefresherRepository {

    /**
     * schedule refreshing the token after 58 seconds
     */
    fun scheduleUpdatingToken(expirationTime: Long)

    /**
     * cancel the refresher job
     */
    fun cancel()
}
