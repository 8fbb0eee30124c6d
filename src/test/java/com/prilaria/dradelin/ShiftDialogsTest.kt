package com.prilaria.dradelin

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.GoOfflineBinding
import app.common.Utils
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.idleUntil
import com.prilaria.latestDialogTexts
import com.prilaria.online
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The courier's shift dialogs: going offline during a shift (from the order notification sheet) and a shift's detail sheet. */
@RunWith(RobolectricTestRunner::class)
class ShiftDialogsTest {
    @get:Rule
    val api = ApiServer()

    private val model = """"__typename":"UpdateNotificationStatusPayload","errors":null,"message":"m","me":null"""

    private fun host(): AppCompatActivity {
        online()
        Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        Utils(RuntimeEnvironment.getApplication()).prefs.saveBoolean("pref_is_courier_online", true)
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
    }

    private fun goOffline(host: AppCompatActivity, canTakeBreak: Boolean): GoOfflineBinding {
        val dialog = GoOfflineWithActiveShiftDialog.newInstance("sh1", canTakeBreak)
        dialog.show(host.supportFragmentManager, GoOfflineWithActiveShiftDialog::class.java.simpleName)
        idleUntil { dialog.view != null }
        return GoOfflineBinding.bind(dialog.requireView())
    }

    @Test
    fun goingOfflineDuringAShiftTurnsNotificationsOffAndGoesHome() {
        val answers = api.answer(mapOf("NotificationUpdateNotificationStatus" to
            """{"updateNotificationStatus":{$model,"code":200,"showPreIssueOfferModal":false,"modalLabels":null}}"""))
        val host = host()
        val binding = goOffline(host, canTakeBreak = true)
        assertEquals(View.VISIBLE, binding.takeABeak.visibility)

        binding.goOfflineBtn.performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }

        assertTrue(answers.sent("NotificationUpdateNotificationStatus").single().contains("\"notification\":false"))
        assertFalse(Utils(host).prefs.getBoolean("pref_is_courier_online"))
        assertEquals(HomeActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedChangeShowsTheServersMessageAndNoBreakWithoutOne() {
        api.answer(mapOf("NotificationUpdateNotificationStatus" to """{"errors":[{"message":"Finish your current order first"}],"data":null}"""))
        val host = host()
        val binding = goOffline(host, canTakeBreak = false)
        assertEquals(View.GONE, binding.takeABeak.visibility)

        binding.goOfflineBtn.performClick()
        idleUntil { latestDialogTexts().contains("Finish your current order first") }
        assertTrue(latestDialogTexts().contains("Finish your current order first"))
        assertTrue(Utils(host).prefs.getBoolean("pref_is_courier_online"))
    }

    @Test
    fun aShiftsDetailSheetShowsTheBookedShift() {
        val precondition = """{"__typename":"Precondition","actionable":"YES","messages":[]}"""
        val breakInfo = """"breakInfo":{"__typename":"BreakInfo","courierBreakBudgetSecondsLeft":600,"currentBreakSession":null}"""
        val answers = api.answer(mapOf("DradeLinBookedShiftById" to """{"dradeLin":{$breakInfo,"bookedShiftById":{"id":"sh3",
            "startsAt":"2026-12-14T08:00:00+0300","endsAt":"2026-12-14T12:00:00+0300","status":"BOOKED",
            "startingPoint":{"__typename":"StartingPoint","id":"p1","identifier":"olaya","name":"Olaya","lat":24.7,"lng":46.6,"radius":100.0},
            "remainingDurationToEndIn":3600.0,"remainingDurationToStartIn":1800.0,"requiresNavigateToStartingPoint":false,
            "currentShiftSession":null,"preconditions":{"startShift":$precondition,"cancelShift":$precondition}}}}"""))
        val host = host()
        val sheet = ScheduleShiftDetailBottomSheet().apply { arguments = androidx.core.os.bundleOf("shift_id" to "sh3") }
        sheet.show(host.supportFragmentManager, "shift")
        idleUntil { sheet.view?.findViewById<android.widget.TextView>(R.id.scheduleShiftAddress)?.text == "Olaya" }

        assertEquals("Olaya", sheet.requireView().findViewById<android.widget.TextView>(R.id.scheduleShiftAddress)!!.text.toString())
        assertTrue(answers.sent("DradeLinBookedShiftById").single().contains("sh3"))
    }

    private fun changeMode(host: AppCompatActivity): app.binding.ChangeModeWarningBinding {
        // a courier during a shift asks to switch mode (SwitchUserModeHelper shows this warning instead)
        app.common.AppConstants.setUserDetail((com.google.gson.Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER"}}""", com.prilaria.bean.UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        val dialog = ChangeModeWarningWithActiveShiftDialog()
        dialog.show(host.supportFragmentManager, ChangeModeWarningWithActiveShiftDialog::class.simpleName)
        idleUntil { dialog.view != null }
        return app.binding.ChangeModeWarningBinding.bind(dialog.requireView())
    }

    /** The warning's switch, touched: buyer mode asked for, and the restart, still signed in, opens the buyer's tabs. */
    @Test
    fun switchingModeDuringAShiftRestartsIntoTheBuyersTabs() {
        val answers = api.answer(rest = mapOf("user_preferences" to """{"code":200,"message":"ok"}"""))
        com.prilaria.coupon.Screens17.signedInOnline("u1")
        val host = host()
        val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
        try {
            com.prilaria.tapTheShownWord(changeMode(host).root, host.getString(R.string.switch_to_buyer_mode))
            idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            assertTrue(answers.sent("user_preferences").single(), answers.sent("user_preferences").single().contains("buyer"))
            val splash = Robolectric.buildActivity(com.prilaria.SplashActivity::class.java, shadowOf(host).nextStartedActivity).also { opened += it }.setup().get()
            com.prilaria.branchAnswers(org.json.JSONObject()) // no link
            idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).also { opened += it }.setup().get()
            idleUntil { home.pagerAdapter.findStoresFragment() != null }
            assertTrue(home.pagerAdapter.findCourierFragment() == null)
        } finally {
            opened.forEach { it.close() }
            app.common.AppConstants.setUserDetail(null)
            com.prilaria.coupon.Screens17.forget()
        }
    }

    /** The warning's switch, touched, refused by the server with its own words: they show, and no restart comes. */
    @Test
    fun aRefusedSwitchDuringAShiftShowsTheServersMessage() {
        api.answer(rest = mapOf("user_preferences" to """{"code":400,"message":"Finish your shift first"}"""))
        com.prilaria.coupon.Screens17.signedInOnline("u1")
        val host = host()
        try {
            val toasts = com.prilaria.toastsOver(host)
            com.prilaria.tapTheShownWord(changeMode(host).root, host.getString(R.string.switch_to_buyer_mode))
            idleUntil { toasts.isNotEmpty() }
            assertEquals(listOf("Finish your shift first"), toasts.toList())
            assertTrue(shadowOf(host).peekNextStartedActivity() == null)
        } finally {
            app.common.AppConstants.setUserDetail(null)
            com.prilaria.coupon.Screens17.forget()
        }
    }

    @Test
    fun stayingACourierAsksNothing() {
        val answers = api.answer(rest = mapOf("user_preferences" to """{"code":200}"""))
        val host = host()
        try {
            changeMode(host).stayAsCourierBtn.performClick()
            idleUntil { host.supportFragmentManager.findFragmentByTag("ChangeModeWarningWithActiveShiftDialog") == null }
            assertTrue(answers.asked.isEmpty())
        } finally {
            app.common.AppConstants.setUserDetail(null)
        }
    }
}
