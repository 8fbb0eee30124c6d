package com.prilaria.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.toastsOver
import data.repo.ApiServer
import data.repo.askedPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens of the Me area that stand alone: terms of service and user feedback. */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
    }

    /** The intent AppUtils.openTermsOfService builds (the login screen's terms link). */
    private fun terms(url: String) = Robolectric.buildActivity(
        TermsOfServiceActivity::class.java,
        Intent(app, TermsOfServiceActivity::class.java)
            .putExtra(AppConstants.titleKey, "Terms and agreements")
            .putExtra(AppConstants.urlKey, url),
    ).setup().get()

    @Test
    fun termsShowTheirTitleAndPageAndCloseDone() {
        val page = terms("https://web.test/terms")
        assertEquals("Terms and agreements", page.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals("https://web.test/terms", shadowOf(page.findViewById<WebView>(R.id.wvTermsService)!!).lastLoadedUrl)
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://web.test/terms.pdf",
            shadowOf(terms("https://web.test/terms.pdf").findViewById<WebView>(R.id.wvTermsService)!!).lastLoadedUrl)

        ScreenKit.tap(page.findViewById<android.view.View>(R.id.imgClose)!!)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun termsOfflineLoadNothing() {
        ScreenKit.online(false)
        assertNull(shadowOf(terms("https://web.test/terms").findViewById<WebView>(R.id.wvTermsService)!!).lastLoadedUrl)
    }

    @Test
    fun userFeedbackListsWhatRatersWrote() {
        api.rest("""{"code":200,"message":"ok","feedbacks":[{"fRating":4.5,"iRaterName":"Sara","txReview":"Quick delivery","vRaterPic":""}]}""")
        val screen = Robolectric.buildActivity(UserFeedbackActivity::class.java,
            Intent(app, UserFeedbackActivity::class.java).putExtra("userId", "u9")).setup().get()
        val list = screen.window.decorView.findViewById<View>(android.R.id.content)!!.let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        ScreenKit.awaitMain { list.adapter }
        assertEquals("/api/users/u9/feedbacks", api.server.takeRequest().askedPath)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val shown = ScreenKit.texts(list)
        assertTrue(shown.containsAll(listOf("Sara", "Quick delivery")))
    }

    @Test
    fun userFeedbackRefusedByTheServerShowsItsMessage() {
        api.rest("""{"code":404,"message":"No such user","feedbacks":[]}""")
        val screen = Robolectric.buildActivity(UserFeedbackActivity::class.java,
            Intent(app, UserFeedbackActivity::class.java).putExtra("userId", "u0")).create()
        val toasts = toastsOver(screen.get())
        screen.start().postCreate(null).resume().visible()
        ScreenKit.awaitMain { toasts.takeIf { "No such user" in it } }
    }
}

/** The profile picture screen, as the courier home opens it: a picked image is uploaded as the new picture. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as com.prilaria.utils.PrilariaApp

    @Before
    fun setUp() = ScreenKit.androidCallbacks()

    private fun pick(screen: EditProfileActivity) {
        val uri = android.net.Uri.parse("content://photos/1")
        shadowOf(app.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        ScreenKit.tap(screen.findViewById<android.view.View>(R.id.btnEditPhoto)!!)
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aPickedPictureIsUploaded() {
        app.getPrefs().putString("user_id", "u5")
        api.rest("""{"code":200,"message":"ok"}""")
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.newIntent(app, null)).setup().get()
        pick(screen)
        val sent = api.server.takeRequest()
        assertEquals("PATCH", sent.method)
        assertEquals("/api/users/u5", sent.path)
        assertTrue(sent.body.readUtf8().contains("name=\"vProfilePic\""))
        ScreenKit.awaitMain { shadowOf(screen).resultCode.takeIf { it == Activity.RESULT_OK } }
    }

    @Test
    fun aRefusedUploadSaysSo() {
        api.server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(413).setStatus("HTTP/1.1 413 Too Large"))
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.newIntent(app, null)).setup().get()
        val toasts = toastsOver(screen)
        pick(screen)
        ScreenKit.awaitMain { toasts.takeIf { "Too Large" in it } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
