package com.prilaria.courier

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.common.AppConstants
import app.common.SessionManager
import app.common.Utils
import android.view.View
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.UserDetail
import com.prilaria.courier.dispatcher.CourierAssigningStateView
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.OperationAnswers
import data.repo.answer
import dispatcher.AssignmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The courier's assigning-state card, shown by the home tab's courier fragment while auto-assign is on. */
@RunWith(RobolectricTestRunner::class)
class CourierAssigningStateViewTest {
    @get:Rule
    val api = ApiServer()

    private val hosts = mutableListOf<ActivityController<AppCompatActivity>>()
    private val app get() = PrilariaApp.getInstance()

    /** The stores the assigning switches are read from: this app's, the manager's and AppPrefs' (this JVM's first app's). */
    private fun stores() = listOf(app.sessionManager, app.getAssigningManager().objUtils.sessionManager,
        com.prilaria.utils.AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager)

    private fun assigning(on: Boolean) = stores().forEach {
        it.saveBoolean("isLogin", on); it.saveBoolean("is_courier", on); it.saveBoolean(AssignmentManager.KEY_AUTO_ASSIGN_ENABLED, on)
    }

    @After
    fun signOut() {
        hosts.forEach { it.close() }
        assigning(false)
        AppConstants.setUserDetail(null)
    }

    private fun status(status: String) = """{"me":{"courierStatus":{"status":"$status","courierAssignments":null,
        "disconnectedScreen":{"button":"Retry","description":"We lost you","iconUrl":"","title":"Disconnected"},
        "citcErrorMessages":null,"minimumAmountToPay":0,"negativeBalanceLimit":0,"absherAuthentication":{"required":false},
        "nafathAuthentication":{"required":false},"faceRecognition":{"required":false},
        "statusScreen":{"button":"Add payout method","description":"Add where we pay you to get orders","iconUrl":"","title":"Payout method needed"}}}}"""

    /** A signed-in online courier in assigning mode opens the home tab's courier fragment, as CourierPendingOrdersFragmentTest does. */
    private fun open(answers: OperationAnswers): Pair<AppCompatActivity, CourierAssigningStateView> {
        online()
        ScreenKit.forgetLastClick()
        val detail = Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true,"bNotification":true}}""", UserDetail::class.java)
        app.getPrefs().saveObject("user_model", detail)
        Utils(app).prefs.saveString("user_id", "u1")
        AppConstants.setUserDetail(detail)
        assigning(true)
        ScreenKit.androidCallbacks()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.create().start().resume().get()
        host.setTheme(R.style.Theme_Prilaria)
        online(host)
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier")
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        online(fragment.requireContext())
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        idleUntil { answers.sent("\"operationName\":\"CourierStatus\"").isNotEmpty() }
        return host to fragment.requireView().findViewById<CourierAssigningStateView>(R.id.assigningStateView)!!
    }

    private fun shown(view: CourierAssigningStateView, id: Int) = ScreenKit.texts(view.findViewById<View>(id)!!).joinToString()

    @Test
    fun aCourierWithoutPayoutMethodIsToldSoAndItsButtonOpensThePayoutForm() {
        val answers = api.answer(graphQl = mapOf("CourierStatus" to status("MISSING_PAYOUT")))
        val (host, view) = open(answers)
        idleUntil { shown(view, R.id.tvWarningTitle) == "Payout method needed" }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnAction)!!.visibility)
        assertEquals("Payout method needed", shown(view, R.id.tvWarningTitle))
        assertEquals("Add where we pay you to get orders", shown(view, R.id.tvWarningDescription))
        assertEquals("Add payout method", shown(view, R.id.btnAction))

        while (shadowOf(host).nextStartedActivity != null) Unit
        ScreenKit.tap(view.findViewById<View>(R.id.btnAction)!!)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(com.prilaria.chat.AdvanceWebviewActivity::class.java.name, next.component!!.className)
        assertEquals(com.prilaria.utils.AppUtils.getPayoutFormUrl(), next.getStringExtra(AppConstants.EXTRA_URL))
    }

    @Test
    fun aRefusedStatusShowsTheRefreshCardWhoseButtonAsksAgain() {
        val answers = api.answer(graphQl = mapOf("CourierStatus" to """{"errors":[{"message":"Try later"}],"data":null}"""))
        val (_, view) = open(answers)
        val assign = view.context
        idleUntil { shown(view, R.id.tvWarningTitle) == assign.getString(R.string.lbl_assign_issue) }
        assertEquals(assign.getString(R.string.lbl_assign_issue), shown(view, R.id.tvWarningTitle))
        assertEquals(assign.getString(R.string.lbl_assign_refresh), shown(view, R.id.btnAction))

        val asked = answers.sent("\"operationName\":\"CourierStatus\"").size
        ScreenKit.tap(view.findViewById<View>(R.id.btnAction)!!)
        idleUntil { answers.sent("\"operationName\":\"CourierStatus\"").size > asked }
        assertTrue(answers.sent("\"operationName\":\"CourierStatus\"").size > asked)
    }

    @Test
    fun aCourierNeedingNafathVerificationIsSentToItByTheCardsButton() {
        val nafath = status("ACTIVE").replace("\"nafathAuthentication\":{\"required\":false}", "\"nafathAuthentication\":{\"required\":true}")
        val (host, view) = open(api.answer(graphQl = mapOf("CourierStatus" to nafath)))
        idleUntil { shown(view, R.id.btnAction) == "Add payout method" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnAction)!!.visibility)

        while (shadowOf(host).nextStartedActivity != null) Unit
        ScreenKit.tap(view.findViewById<View>(R.id.btnAction)!!)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(com.prilaria.auth.NafathAccountAuthActivity::class.java.name, next?.component?.className)
    }
}
