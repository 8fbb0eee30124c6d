package com.prilaria

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.common.Utils
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The program's start as Android runs it: PrilariaApp is the manifest's Application, the launcher activity is
 * looked up from the manifest and launched with the launcher intent; each screen it leads to is brought up from the
 * intent it started. `mvn test -Dtest=StartTest` is the README's start command: it prints which activity shows and
 * saves a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val testName = TestName()

    private val app: PrilariaApp get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return show(Robolectric.buildActivity(type, intent).setup().get())
    }

    /** The activity the given one started, brought up as Android would. */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return show(Robolectric.buildActivity(type, intent).setup().get())
    }

    private fun show(activity: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        println("showing: ${activity.javaClass.name}")
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        FileOutputStream(File(dir, "${testName.methodName}-${activity.javaClass.simpleName}.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    /** A finger on the first shown text [word]: the touch goes through the window to whatever takes it there. */
    private fun tapTheShownWord(activity: Activity, word: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): android.widget.TextView? = when {
            !v.isShown -> null
            v is android.widget.TextView && v.text.toString() == word && v.width > 0 -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val target = find(activity.window.decorView) ?: error("no shown \"$word\"")
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            val event = android.view.MotionEvent.obtain(time, time + 50, it, x, y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun freshInstallShowsTheLanguageChoice() {
        val splash = launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.clConfirmLanguage)!!.visibility)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theLanguageChoiceShowsItsTitleAboveTheLanguagesAndConfirmUnderThem() {
        val splash = launch()
        val top = { id: Int -> IntArray(2).also { splash.findViewById<View>(id)!!.getLocationInWindow(it) }[1] }
        assertTrue(top(R.id.tvTitleChoose) < top(R.id.btnArabic))
        assertTrue(top(R.id.btnEnglish) < top(R.id.clConfirmLanguage))
    }

    @Test
    fun confirmingALanguageLeadsToTheLoginOptions() {
        val splash = launch()
        splash.findViewById<View>(R.id.btnEnglish)!!.performClick()
        tapTheShownWord(splash, "Confirm")
        val main = next(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.flLoginOptions)!!.visibility)
        assertEquals("en", app.getPrefs().getUniLanguage("language"))
    }

    @Test
    fun confirmingArabicLaysTheLoginOptionsOutRightToLeft() {
        val before = java.util.Locale.getDefault()
        val config = android.content.res.Configuration(app.resources.configuration)
        try {
            // Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static): an earlier test's tap must not swallow this one's.
            Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
            val splash = launch()
            tapTheShownWord(splash, "تأكيد")
            val main = next(splash)
            assertEquals("ar", app.getPrefs().getUniLanguage("language"))
            assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById<View>(R.id.flLoginOptions)!!.layoutDirection)
        } finally {
            java.util.Locale.setDefault(before)
            @Suppress("DEPRECATION") app.resources.updateConfiguration(config, app.resources.displayMetrics)
        }
    }

    @Test
    fun aCompleteProfileOpensHomeWithItsTabs() {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        val home = next(launch())
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertTrue(home.findViewById<ViewPager2>(R.id.homePager)!!.adapter!!.itemCount > 1)
    }
}
