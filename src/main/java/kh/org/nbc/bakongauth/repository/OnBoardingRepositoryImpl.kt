/*
 * Stores a marker in SecureStorage once onboarding is entered. isFreshDownload stays true until a
 * non-blank value is stored under that key.
 */
package kh.org.nbc.bakongauth.repository

import javax.inject.Inject
import javax.inject.Singleton
import kh.org.nbc.bakongauth.data.storage.SecureStorage

@Singleton
class OnBoardingRepositoryImpl @Inject constructor(private val secureStorage: SecureStorage): OnBoardingRepository {

    companion object {
        private const val ON_BOARDING = "ON_BOARDING"
    }

    override fun rememberOnBoardingEntered() {
        // The key is also saved as the value, so the stored value is never blank.
        secureStorage.save(ON_BOARDING, ON_BOARDING)
    }

    override fun isFreshDownload(): Boolean {
        val onBoarding = secureStorage.retrieveString(ON_BOARDING)
        return (onBoarding == null || onBoarding.isBlank())
    }
}
