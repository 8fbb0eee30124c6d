package com.prilaria.courier

import android.content.Intent
import app.binding.CourierWalkThroughBinding
import app.common.AppConstants
import app.user.UserMode
import com.prilaria.SplashActivity
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17
import com.prilaria.idleUntil
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.toastsOver
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.common.Utils
import org.robolectric.RuntimeEnvironment

/**
 * The courier walkthrough, opened as the Me tab's user-mode row opens it (MeFragmentTest), with the "is_back" extra
 * its code reads. It shows the static labels' courier onboarding texts; Next switches a buyer to courier mode.
 */
@RunWith(RobolectricTestRunner::class)
class CourierWalkThroughActivityTest {
    @get:Rule
    val api = ApiServer()

    private var controller: ActivityController<CourierWalkThroughActivity>? = null

    @Before
    fun signIn() {
        Screens17.signedInOnline()
        AppConstants.setUserDetail((UserDetail().apply { user = UserDetail.User().apply { iUserId = "u17"; mode = UserMode.BUYER } }).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppConstants.setUserDetail(null)
        Screens17.prefs { remove("courier_mode_walkthrough_shown") }
        Screens17.forget()
    }

    private fun open(): Pair<CourierWalkThroughActivity, CourierWalkThroughBinding> {
        val intent = Intent(Screens17.app, CourierWalkThroughActivity::class.java).putExtra("is_back", true)
        controller = Robolectric.buildActivity(CourierWalkThroughActivity::class.java, intent).setup()
        val screen = controller!!.get()
        return screen to CourierWalkThroughBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    @Test
    fun showsTheOnboardingTextsAndNextSwitchesToCourierMode() {
        val answers = api.answer(rest = mapOf(
            "static_labels" to """{"code":200,"courier_onboarding_labels":{"title":"Welcome to delivering",
                |"highlight":["delivering"],"label":"Take orders near you and earn"}}""".trimMargin(),
            "user_preferences" to """{"code":200,"message":"ok"}""",
        ))
        val (screen, views) = open()
        idleUntil { views.descriptionText.text.isNotEmpty() }

        assertEquals("Welcome to delivering", views.welcomeText.text.toString())
        assertEquals("Take orders near you and earn", views.descriptionText.text.toString())
        assertTrue(answers.asked.toString(), answers.sent("static_labels?language=en").isNotEmpty())

        views.nextButton.performClick()
        idleUntil { answers.sent("user_preferences").isNotEmpty() }
        assertTrue(answers.asked.toString(), answers.sent("user_preferences?mode=courier").isNotEmpty())
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(Screens17.app.getPrefs().getBoolean("courier_mode_walkthrough_shown"))
    }

    /** Next, touched, refused by the server: Next shows its word again, and a second touch asks for the switch again. */
    @Test
    fun aRefusedSwitchGivesNextBackForASecondTry() {
        val answers = api.answer(rest = mapOf(
            "static_labels" to """{"code":200,"courier_onboarding_labels":{"title":"Welcome","highlight":[],"label":"Earn"}}""",
            "user_preferences" to """{"code":400,"message":"Mode change is paused today"}""",
        ))
        val (screen, views) = open()
        idleUntil { views.descriptionText.text.isNotEmpty() }
        val next = screen.getString(com.prilaria.R.string.lbl_next)
        tapTheShownWord(views.root, next)
        idleUntil { answers.sent("user_preferences").isNotEmpty() && shownWord(views.root, next) != null }

        com.prilaria.idleFor(1) // the refusal's banner over the screen's top hides (2.5 s, with the touch's own wait)
        tapTheShownWord(views.root, next)
        idleUntil { answers.sent("user_preferences").size == 2 }
        assertEquals(answers.asked.toString(), 2, answers.sent("user_preferences?mode=courier").size)
    }

    @Test
    fun aCourierIsLetGoAndAServerErrorIsShown() {
        api.answer()
        AppConstants.setUserDetail((UserDetail().apply { user = UserDetail.User().apply { iUserId = "u17"; mode = UserMode.COURIER } }).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        val (screen, views) = open()
        val toasts = toastsOver(screen)
        idleUntil { toasts.isNotEmpty() }
        assertEquals(screen.getString(com.prilaria.R.string.msg_error_server_issue), toasts.last())

        views.nextButton.performClick()
        assertTrue(screen.isFinishing)
    }
}
