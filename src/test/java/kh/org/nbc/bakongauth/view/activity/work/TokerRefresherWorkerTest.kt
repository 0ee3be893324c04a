/*
 * Checks the refresh work tagged token_refresher after a login on a signed-in device: its 58,000
 * ms delay, and what it does when run. After a login, the run stores a new token and a later
 * session value, then enqueues a fresh work item. After logout, it finishes without a token and
 * nothing is queued again. runPendingJob advances time past the delay and starts the one pending
 * job by hand.
 */
package kh.org.nbc.bakongauth.view.activity.work

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice.logIn
import kh.org.nbc.bakongauth.SignedInDevice.secureStorage
import kh.org.nbc.bakongauth.SignedInDevice.signedInDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * The token refresh, run as the system runs WorkManager's job: its JobScheduler job, once due,
 * started through WorkManager's own job service.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TokerRefresherWorkerTest {

    private val server = AppHost.startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Gets all WorkInfos with the refresh tag, waiting for the result with get().
     */
    private fun refreshes() = WorkManager.getInstance(context).getWorkInfosByTag("token_refresher").get()

    /** The refresh's pending job, started by the system once its delay has passed; its work's id. */
    private fun runPendingJob(): String {
        // Idling 58,000 ms matches the delay asserted in the first test, so the job is due.
        AppHost.idleFor(58_000)
        // single() fails unless exactly one job is pending.
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        // JobParameters is built by reflection, choosing the constructor with 13 parameters. Only
        // the job id and extras are filled in; the rest are null, zero or false.
        val parameters = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
            .newInstance(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null) as JobParameters
        Robolectric.setupService(SystemJobService::class.java).onStartJob(parameters)
        // The work spec id comes from the job's extras under EXTRA_WORK_SPEC_ID.
        return job.extras.getString("EXTRA_WORK_SPEC_ID")!!
    }

    @Test
    fun refreshEnqueuedAfterLoginLogsInAgain() {
        server.signedInDevice()
        logIn()
        val storage = secureStorage()
        val token = storage.retrieveString("TOKEN KEY")
        val session = storage.retrieveString("SESSION")!!.toLong()
        val refresh = refreshes().single()
        // The work database is read on a separate single-thread executor, and get() waits for the
        // result.
        val delay = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(refresh.id.toString())!!.initialDelay
        }).get()
        assertEquals(58_000L, delay)

        runPendingJob()
        val newToken = AppHost.waitFor { storage.retrieveString("TOKEN KEY").takeIf { it != token } }!!
        // Calling the server with the new token checks that the server accepts it.
        server.service().recentActivity(newToken)
        assertTrue(storage.retrieveString("SESSION")!!.toLong() > session)
        // The next refresh must be a new work item, not the one that just ran.
        val next = AppHost.waitFor { refreshes().singleOrNull { it.state == WorkInfo.State.ENQUEUED } }!!
        assertNotEquals(refresh.id, next.id)
    }

    @Test
    fun refreshAfterLogoutDoesNothingAndIsNotScheduledAgain() {
        server.signedInDevice()
        val home = logIn()
        shadowOf(home).clickMenuItem(R.id.setting)
        // Logout goes through settings' logoutView, the same lock row that removes the token.
        AppHost.startNext().findViewById<View>(R.id.logoutView).performClick()
        AppHost.startNext()

        val id = runPendingJob()
        // Waits until the work that was run reaches any finished state.
        AppHost.waitFor { refreshes().singleOrNull { it.id.toString() == id && it.state.isFinished } }!!
        assertEquals(emptyList<WorkInfo>(), refreshes().filter { it.state == WorkInfo.State.ENQUEUED })
        assertNull(secureStorage().retrieveString("TOKEN KEY"))
    }
}
