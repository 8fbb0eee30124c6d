package com.prilaria

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.location.LocationManager
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.Analytics
import app.common.AppConstants
import app.push.PushNotificationHandler
import butler.ButlerApi
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.prilaria.bean.UserDetail
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.coupon.Screens17
import com.prilaria.courier.CourierPendingOrdersFragment
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.order.buyer.BuyerOrderRouter
import com.prilaria.order.buyer.OrderDetailAnswer
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.push.MyFirebaseMessagingService
import data.repo.ApiServer
import data.repo.answer
import dispatcher.DispatcherMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.w3c.dom.Element
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * What a device must find in the manifest for built jobs to work. Robolectric answers a permission request or a post
 * on a missing channel whatever the manifest says; on a device an undeclared permission is refused without asking, a
 * full-screen intent is dropped, a vibration throws, a notification on a channel nobody created never shows, and
 * another app is hidden unless the manifest queries it. So each test runs the job and checks the package declares what
 * it asked for or posted on.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestDeclaresWhatJobsNeedTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val opened = mutableListOf<ActivityController<*>>()

    private fun declared(permission: String) = app.packageManager
        .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().contains(permission)

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        Screens17.prefs {
            uniRemove("notification_channel")
            listOf("isLogin", "is_auto_assign_enabled", "should_confirm_overlay").forEach { remove(it) }
        }
        Screens17.forget()
        forgetPartsBuiltOnce()
        AppConstants.setUserDetail(null)
    }

    @Test
    fun theAssignmentAlertOpensFullScreenAndVibratesWithDeclaredPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveUniString("language", "en")
        val assignment = """{"type":"order-assigned","order_id":"55","bundled_assignment_id":"b-3"}"""
        // as the assigning mode hands a dispatcher assignment over while the app is in the background
        PushNotificationHandler(app).notifyAssignment(Gson().fromJson(assignment, DispatcherMessage::class.java))

        assertNotNull(shadowOf(notifications).getNotification(7346).fullScreenIntent)
        assertTrue(declared(Manifest.permission.USE_FULL_SCREEN_INTENT))
        assertEquals(500L, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        assertTrue(declared(Manifest.permission.VIBRATE))
    }

    @Test
    fun anOrderPushIsPostedOnTheChannelItsHandlerCreates() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "42")
        // the channel id an earlier start stored (a time, as NotificationHelper names it); none is created yet
        Screens17.prefs { saveUniString("notification_channel", "1700000000000") }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("title" to "Order 7", "message" to "Your courier is near", "order_id" to "7")).build()
        )
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(notifications).allNotifications.single()
        assertNotNull(shown.channelId, notifications.getNotificationChannel(shown.channelId))
    }

    @Test
    fun callingTheCourierAsksForADeclaredPermission() {
        Screens17.signedInOnline()
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json())
        val controller = Robolectric.buildActivity(
            BuyerOrderDetailsActivity::class.java, BuyerOrderRouter.getOrderIdIntent(app, "4711", false)
        ).also { opened += it }.setup()
        idleUntil { controller.get().getBinding().viewToolbarBinding.tvTitle.text.toString() == "Burger Hub" && controller.get().getBinding().bonusAndCourierBinding.clCall.isShown }
        Screens17.allowTap()
        val call = controller.get().getBinding().bonusAndCourierBinding.clCall
        call.requestRectangleOnScreen(android.graphics.Rect(0, 0, call.width, call.height), true)
        touchShown(call)

        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.single())
        assertTrue(declared(Manifest.permission.CALL_PHONE))
    }

    @Test
    fun theButlersMicrophoneAsksForADeclaredPermission() {
        composeDispatcherForThisTest()
        online()
        ButlerApi.ORCHESTRATOR_URL = api.server.url("/llm-orchestrator/").toString()
        val answers = api.answer() // the butler does not answer: the chat shows its error and the input bar opens again
        val controller = Robolectric.buildActivity(ButlerChatActivity::class.java, ButlerChatActivity.createIntent(app,
            Analytics.NavigationSource.values().first(), "Order my usual coffee", 0)).also { opened += it }.setup()
        val screen = controller.get()
        idleUntil { answers.sent("/llm-orchestrator/api/v1/chat").isNotEmpty() }
        val typeHint = screen.getString(R.string.type_your_message)
        idleUntil { composeTexts(screen.window.decorView).contains(typeHint) }
        // the button under the empty field is the microphone (it says "Send message" too)
        val icon = composeNodes(screen.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(screen.getString(R.string.lbl_send_message)) == true }
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(screen).lastRequestedPermission != null }

        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        assertTrue(declared(Manifest.permission.RECORD_AUDIO))
    }

    /**
     * Package visibility as a device with targetSdk 30 or later applies it (Robolectric shows every installed
     * package): another app is seen only when the app's manifest (the one Robolectric is given) names it under <queries>.
     */
    private fun installVisibleTo(app: Context, packageName: String, launcher: String) {
        val config = Properties().apply { load(ManifestDeclaresWhatJobsNeedTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")) }
        val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(File(config.getProperty("android_merged_manifest")))
        val queried = manifest.getElementsByTagName("queries").let { q -> (0 until q.length).map { q.item(it) as Element } }
            .flatMap { q -> q.getElementsByTagName("package").let { p -> (0 until p.length).map { p.item(it) as Element } } }
            .map { it.getAttributeNS("http://schemas.android.com/apk/res/android", "name") }
        if (packageName !in queried) return
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
        val component = ComponentName(packageName, launcher)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN)
            .apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun theCashbackScreenOpensTheInstalledCardApp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        app.getPrefs().putString("user_id", "u5")
        val detail = UserDetail().apply { user = UserDetail.User().apply { iUserId = "u5"; currency = "SAR" } }
        app.getPrefs().saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        installVisibleTo(app, "com.veripark.GIB", "com.veripark.GIB.MainActivity")
        api.data("""{"me":{"meemCards":null,"showMeemCardsSection":true,"showApplyForMeemCardButton":true}}""")
        val controller = Robolectric.buildActivity(MeemCashbackActivity::class.java,
            Intent(app, MeemCashbackActivity::class.java)).also { opened += it }.setup()
        val screen = controller.get()
        val apply = ScreenKit.awaitMain { screen.findViewById<View>(R.id.llApplyForCard)!!.takeIf { it.visibility == View.VISIBLE } }
        ScreenKit.tap(apply.findViewById<View>(R.id.btnGetPrilariaCard)!!)

        assertEquals("com.veripark.GIB", shadowOf(screen).nextStartedActivity?.component?.packageName)
    }

    @Test
    fun theAssigningCourierIsSentToAnOverlaySettingTheManifestAsksFor() {
        online()
        Screens17.prefs {
            saveString("user_id", "u1")
            saveBoolean("isLogin", true)
            saveString("user_auth_token", "t1")
            saveBoolean("is_courier", true)
            saveBoolean("is_auto_assign_enabled", true) // the courier's auto-assign is on: the assigning mode
        }
        AppConstants.setUserDetail(Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true,"bNotification":true}}""", UserDetail::class.java))
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        ScreenKit.androidCallbacks()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }.create().start().resume()
        val host = controller.get().apply { setTheme(R.style.Theme_Prilaria) }
        online(host)
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenKit.texts(ask).contains(host.getString(R.string.msg_request_overlay_permission)))
        assertTrue(tapText(ask, host.getString(R.string.lbl_ok)))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(host).nextStartedActivity?.action)
        assertTrue(declared(Manifest.permission.SYSTEM_ALERT_WINDOW))
    }

    private fun tapText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { tapText(view.getChildAt(it), text) }
        else -> false
    }
}
