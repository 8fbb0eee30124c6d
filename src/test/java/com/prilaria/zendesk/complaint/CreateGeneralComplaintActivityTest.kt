package com.prilaria.zendesk.complaint

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.prilaria.R
import com.prilaria.ScreenKit
import app.common.SessionManager
import app.common.Utils
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.zendesk.bean.SupportContext
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import viewmodel.ComplaintViewModel
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import java.io.File

/** A general inquiry (CreateGeneralComplaintActivity, with the intent its createIntent builds for a help article). */
@RunWith(RobolectricTestRunner::class)
class CreateGeneralComplaintActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
    }

    @After
    fun signOut() = signedIn(false)

    /** The login flag AppPrefs reads (it keeps the preferences of the JVM's first Application). */
    private fun signedIn(on: Boolean) {
        (AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager)
            .saveBoolean("isLogin", on)
        app.getPrefs().saveBoolean("isLogin", on)
    }

    private fun open(subject: String) = Robolectric.buildActivity(
        CreateGeneralComplaintActivity::class.java,
        CreateGeneralComplaintActivity.createIntent(app, subject, SupportContext.BUYER, null),
    ).setup()

    private fun requests(): List<Request> {
        var all: List<Request> = emptyList()
        Support.INSTANCE.provider()!!.requestProvider().getAllRequests(object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) { all = result }
            override fun onError(error: ErrorResponse) {}
        })
        ScreenKit.idle()
        return all
    }

    /** Runs [block] with the Support SDK giving no providers (as before its init): a ticket request then fails. */
    private fun withoutSupportProviders(block: () -> Unit) {
        val field = Support::class.java.getDeclaredField("providers").apply { isAccessible = true }
        val providers = field.get(Support.INSTANCE)
        field.set(Support.INSTANCE, null)
        try { block() } finally { field.set(Support.INSTANCE, providers) }
    }

    @Test
    fun anInquirySentAgainAfterAFailedTicketCarriesOnlyItsNewUpload() {
        val model = ComplaintViewModel(Utils(app))
        val photo = File(app.cacheDir, "receipt.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val first = CreateRequest().apply { subject = "Refund"; description = "I was charged twice." }
        model.createComplaint(first, listOf(ImageHolder(photo.path)))
        // the photo is uploaded, then the ticket request fails
        withoutSupportProviders { ScreenKit.idle() }
        assertTrue(model.createComplaintResult.value is Resource.Error)
        assertEquals(1, first.attachments!!.size)

        val second = CreateRequest().apply { subject = "Refund"; description = "I was charged twice." }
        model.createComplaint(second, listOf(ImageHolder(photo.path)))
        ScreenKit.idle()
        assertTrue(model.createComplaintResult.value is Resource.Success)
        assertEquals(listOf(model.uploadedTokens.last()), second.attachments)
    }

    @Test
    fun aWrittenInquiryIsSentAndTheScreenCloses() {
        signedIn(true)
        val controller = open("Payment methods")
        val screen = controller.get()
        val subject = screen.findViewById<EditText>(R.id.etSubject)!!
        assertEquals("Payment methods", subject.text.toString())
        assertFalse(subject.isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.viewMobileNumber)!!.visibility)
        val submit = screen.findViewById<View>(R.id.btnSubmit)!!
        assertFalse(submit.isEnabled)

        screen.findViewById<EditText>(R.id.etNote)!!.setText("  Can I pay with a gift card?  ")
        assertTrue(submit.isEnabled)
        ScreenKit.tap(submit)
        ScreenKit.idle()

        val sent = requests().last()
        assertEquals("Payment methods", sent.subject)
        assertEquals("Can I pay with a gift card?", sent.description)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSubjectTypedAfterTheNoteEnablesSubmitAndIsSent() {
        signedIn(true)
        val controller = open("")
        val screen = controller.get()
        val submit = screen.findViewById<View>(R.id.btnSubmit)!!
        screen.findViewById<EditText>(R.id.etNote)!!.setText("When do you open on Fridays?")
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.etSubject)!!.setText("Opening hours")
        assertTrue(submit.isEnabled)
        ScreenKit.tap(submit)
        ScreenKit.idle()
        assertEquals("Opening hours", requests().last().subject)
        controller.pause().stop().destroy()
    }

    @Test
    fun aGuestMustGiveAFullMobileNumber() {
        signedIn(false)
        val controller = open("")
        val screen = controller.get()
        assertTrue(screen.findViewById<EditText>(R.id.etSubject)!!.isEnabled)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewMobileNumber)!!.visibility)
        screen.findViewById<EditText>(R.id.etSubject)!!.setText("Delivery areas")
        screen.findViewById<EditText>(R.id.etNote)!!.setText("Do you deliver to Taif?")
        val mobile = screen.findViewById<EditText>(R.id.etMobile)!!
        mobile.setText("5012")
        val submit = screen.findViewById<View>(R.id.btnSubmit)!!
        assertFalse(submit.isEnabled)
        mobile.setText("501234567")
        assertTrue(submit.isEnabled)
        controller.pause().stop().destroy()
    }
}
