/*
 * Contract for recording that onboarding was entered and checking for a first launch.
 */
package kh.org.nbc.bakongauth.repository

interface OnBoardingRepository {
    fun rememberOnBoardingEntered()
    fun isFreshDownload(): Boolean
}
