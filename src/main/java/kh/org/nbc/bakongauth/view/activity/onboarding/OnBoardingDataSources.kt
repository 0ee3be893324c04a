/*
 * Holds one onboarding slide's drawable resource id, title and description text.
 */
package kh.org.nbc.bakongauth.view.activity.onboarding

open class OnBoardingDataSources(
    var image: Int,
    var title: String,
    var description: String
)
