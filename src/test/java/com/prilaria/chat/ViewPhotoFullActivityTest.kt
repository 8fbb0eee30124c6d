package com.prilaria.chat

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A chat photo full screen, opened as the chat opens a photo it holds as a file (Utils.showImagePreview for a remote one). */
@RunWith(RobolectricTestRunner::class)
class ViewPhotoFullActivityTest {
    private fun open(extras: Intent.() -> Unit) = Robolectric.buildActivity(
        ViewPhotoFullActivity::class.java, Intent(Screens17.app, ViewPhotoFullActivity::class.java).apply(extras)
    ).setup().get()

    @Test
    fun thePhotoShowsAndCloseLeaves() {
        val file = File(Screens17.app.cacheDir, "bill.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = open { putExtra(AppConstants.imagePathKey, file.path); putExtra(AppConstants.isFileKey, true) }
        val image = screen.findViewById<ImageView>(R.id.imageView)!!
        for (i in 0 until 300) if (image.visibility != View.VISIBLE) settle(200)
        assertEquals(View.VISIBLE, image.visibility)
        assertTrue(image.drawable != null)

        screen.findViewById<View>(R.id.llClose)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPhotoASheetOpensIsFetchedAndShown() {
        val api = okhttp3.mockwebserver.MockWebServer()
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        api.enqueue(okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(png.toByteArray())))
        val host = Robolectric.buildActivity(ChatPanelTest.Host::class.java).setup()
        val labels = com.google.gson.Gson().fromJson("""{"title": "Find the pin code", "instruction": "Look at the receipt",
            "instruction_highlight": [], "instruction_highlight_color": "#FF0000", "confirmation_btn": "I found it",
            "hint": {"image": "${api.url("/receipt.png")}", "label": ["Open the receipt"]}}""",
            com.prilaria.bean.StaticLabelsBean.FindPinCodeLabels::class.java)
        val panel = ChatPanel(host.get(), labels).apply { show() }
        try {
            settle()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.ivReceipt)!!.performClick()
            val next = org.robolectric.Shadows.shadowOf(host.get()).nextStartedActivity
            val screen = Robolectric.buildActivity(ViewPhotoFullActivity::class.java, next).setup().get()
            val image = screen.findViewById<ImageView>(R.id.imageView)!!
            for (i in 0 until 300) if (image.visibility != View.VISIBLE) settle(200)
            assertEquals("/receipt.png", api.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.path)
            assertEquals(View.VISIBLE, image.visibility)
        } finally {
            panel.dismiss(); host.pause().stop().destroy(); api.shutdown()
        }
    }

    @Test
    fun withoutAPhotoNothingIsShown() {
        val screen = open { putExtra(AppConstants.isFileKey, false) }
        settle(1000)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.imageView)!!.visibility)
    }
}
