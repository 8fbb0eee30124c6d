package order.report

import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConstants
import app.common.Utils
import com.prilaria.bean.UserDetail
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

/** Reporting an order's drop-off: a point at the checked spot in Riyadh, for a user in Saudi Arabia, goes to the error log. */
@RunWith(RobolectricTestRunner::class)
class ReportLauncherTest {
    private val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val logged = mutableListOf<Pair<String, List<*>?>>()
    private val heard = CountDownLatch(1)

    /** The error log the report goes to, recording each caught error with its fields. */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorReporter::class.java)) { _, method, args ->
        if (method.name == "logCaughtError") {
            synchronized(logged) { logged += Pair(args[0] as String, args.getOrNull(2) as List<*>?) }
            heard.countDown()
        }
        null
    } as ErrorReporter

    @Before
    fun userInSaudiArabia() = AppConstants.setUserDetail((UserDetail().apply { user = UserDetail.User().apply { countryCode = "SA" } }).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })

    @After
    fun forget() {
        owner.pause().stop().destroy()
        AppConstants.setUserDetail(null)
    }

    private fun report(lat: String, lng: String) = ReportLauncher.scheduleReport(
        owner.get(), reporter, lat, lng, "King Fahd Rd", "checkout", false, "4711", Utils(owner.get())
    )

    @Test
    fun aDropOffAtTheCheckedSpotIsReportedWithTheOrder() {
        report("24.802478", "46.652335")
        assertTrue(heard.await(10, TimeUnit.SECONDS))
        val (message, fields) = synchronized(logged) { logged.single() }.let { it.first to it.second!!.map { f -> (f as Pair<*, *>).let { p -> "${p.first}=${p.second}" } } }
        assertEquals("Wrong drop-off location detected", message)
        assertTrue(fields.toString(), fields.containsAll(listOf("orderId=4711", "screenName=checkout", "dropOffAddress=King Fahd Rd", "dropOffLatitude=24.802478")))
    }

    @Test
    fun aDropOffElsewhereIsNotReported() {
        report("21.4858", "39.1925")
        assertFalse(heard.await(1, TimeUnit.SECONDS))
        assertTrue(logged.isEmpty())
    }
}
