package com.prilaria.auth

import android.Manifest
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.ScreenKit
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Face recognition: the info screen (opened as the courier screens open it) and the verification page it leads to. */
@RunWith(RobolectricTestRunner::class)
class FaceVerificationTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ScreenKit.forgetLastClick()

    @Test
    fun confirmAsksForTheLinksAndOpensTheVerificationPage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val info = Robolectric.buildActivity(FaceRecognitionInfoActivity::class.java, FaceRecognitionInfoActivity.createIntent(app)).setup().get()
        api.data("""{"faceRecognition":{"verify":{"errors":null,"verifyAttempt":{"workflow":"selfie",
            "redirectUrl":"https://verify.test/start","completeUrl":"https://verify.test/done"}}}}""")
        ScreenKit.tap(info.findViewById<android.view.View>(R.id.btnConfirm)!!)
        val next = ScreenKit.awaitMain { shadowOf(info).nextStartedActivity }
        assertTrue(api.sent().contains("FaceRecognitionVerify"))
        assertEquals(FaceVerificationWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://verify.test/start", next.getStringExtra(AppConstants.redirectionUrlKey))
        assertEquals("https://verify.test/done", next.getStringExtra(AppConstants.completeUrlKey))
        assertTrue(info.isFinishing)
    }

    @Test
    fun withoutCameraAccessTheInfoScreenExplainsFirst() {
        val info = Robolectric.buildActivity(FaceRecognitionInfoActivity::class.java, FaceRecognitionInfoActivity.createIntent(app)).setup().get()
        ScreenKit.tap(info.findViewById<android.view.View>(R.id.btnConfirm)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains(app.getString(R.string.lbl_camera_permission_title)))
        assertEquals(0, api.server.requestCount)
    }

    @Test
    fun cameraRefusedForGoodSendsTheUserToTheAppSettings() {
        // Asked before and refused for good (the system shows no rationale): asking again would show nothing.
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveUniBoolean("is_camera_permission_asked", true)
        val controller = Robolectric.buildActivity(FaceRecognitionInfoActivity::class.java, FaceRecognitionInfoActivity.createIntent(app)).setup()
        val info = controller.get()
        ScreenKit.tap(info.findViewById<android.view.View>(R.id.btnConfirm)!!)
        ScreenKit.tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnPositive)!!)
        val next = ScreenKit.awaitMain { shadowOf(info).nextStartedActivity }
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:${app.packageName}", next.dataString)
        controller.pause().stop().destroy()
    }

    @Test
    fun theVerificationPageLoadsTheRedirectAndClosesAtTheCompleteAddress() {
        val intent = FaceVerificationWebViewActivity.createIntent(app, "https://verify.test/start", "https://verify.test/done")
        val page = Robolectric.buildActivity(FaceVerificationWebViewActivity::class.java, intent).setup().get()
        val web = page.findViewById<WebView>(R.id.wvFaceVerification)!!
        assertEquals("https://verify.test/start", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        shadowOf(web).webViewClient.shouldInterceptRequest(web, request("https://verify.test/elsewhere"))
        assertFalse(page.isFinishing)
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request("https://verify.test/done"))
        ScreenKit.idle()
        assertTrue(page.isFinishing)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
