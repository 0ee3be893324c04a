/*
 * Tests the onboarding pages and the splash that routes to them. A first launch opens onboarding,
 * and the next button is pressed on pages 0 and 1. The last page's button reads get started and
 * opens registration, and a second launch skips onboarding. A splash set up by hand first starts
 * onboarding. After a pause and resume it starts registration, and nothing more follows.
 */
package kh.org.nbc.bakongauth.view.activity.onboarding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnBoardingActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun threePagesEndOnRegistrationAndAreShownOnce() {
        val onBoarding = AppHost.launch() as OnBoardingActivity
        val pager = onBoarding.findViewById<ViewPager2>(R.id.viewpager2)
        // ViewPager2's first child is its internal RecyclerView, used here to reach each page's
        // view holder.
        val pages = pager.getChildAt(0) as RecyclerView
        repeat(2) { page ->
            assertEquals(page, pager.currentItem)
            pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById<android.view.View>(R.id.nextButton).performClick()
            // The second of idle lets the page change settle before the next check.
            AppHost.idleFor(1000)
        }
        val lastPage = pages.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(onBoarding.getString(R.string.get_started), lastPage.findViewById<android.widget.TextView>(R.id.nextButton).text)
        lastPage.findViewById<android.view.View>(R.id.nextButton).performClick()

        assertEquals(RegistrationActivity::class.java, AppHost.startNext().javaClass)
        // A second launch goes straight to registration, so onboarding is shown only once.
        assertEquals(RegistrationActivity::class.java, AppHost.launch().javaClass)
    }

    @Test
    fun splashShownAgainStartsItsNextScreenOnce() {
        AppHost.boot()
        // Built with Robolectric directly instead of through launch, so its lifecycle can be
        // driven by hand below.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // next() gives the intent the splash started, and its component names the target screen.
        assertEquals(OnBoardingActivity::class.java.name, AppHost.next()!!.component!!.className)

        splash.pause().resume()
        assertEquals(RegistrationActivity::class.java.name, AppHost.next()!!.component!!.className)
        assertNull(AppHost.next(500))
    }
}
