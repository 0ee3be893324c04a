/*
 * A closed set of the four screens that the splash can route to.
 */
package kh.org.nbc.bakongauth.view.activity.splash

internal sealed interface SplashViewState {
    object AuthenticateRequired : SplashViewState
    object OnBoardingScreen : SplashViewState
    object Authenticated : SplashViewState
    object RootDetected : SplashViewState
}
