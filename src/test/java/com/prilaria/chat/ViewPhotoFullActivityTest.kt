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
        for (i in 0 until 20) if (image.visibility != View.VISIBLE) settle(200)
        assertEquals(View.VISIBLE, image.visibility)
        assertTrue(image.drawable != null)

        screen.findViewById<View>(R.id.llClose)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutAPhotoNothingIsShown() {
        val screen = open { putExtra(AppConstants.isFileKey, false) }
        settle(1000)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.imageView)!!.visibility)
    }
}
