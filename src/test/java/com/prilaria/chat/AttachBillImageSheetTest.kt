package com.prilaria.chat

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.newBean.UploadImageBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The courier's sheet for the invoice photos (the order's attach-invoice labels), shown over a screen as its
 * constructor asks (its opener, the courier's order screen, waits): a photo the picker returns is listed and the
 * photos are handed over on confirm; a file that is gone is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AttachBillImageSheetTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    private var sheet: AttachBillImageSheet? = null
    private val heard = mutableListOf<String>()

    @After
    fun close() {
        sheet?.dismiss()
        host.pause().stop().destroy()
    }

    private fun show(): View {
        val labels = Gson().fromJson("""{"title": "Attach the invoice", "body1": "Invoice photos", "attachment_instruction": "The whole invoice, readable",
            "add_image": "Add a photo", "add_more_images": "Add more", "confirmation_btn": "Send invoice", "invoice_image_max_limit": 3}""",
            StaticLabelsBean.AttachBillImageLabels::class.java)
        sheet = AttachBillImageSheet(host.get(), labels, emptyList()).apply {
            listener = object : AttachBillImageSheet.AttachBillImageListener {
                override fun onImagesSubmitted(images: MutableList<UploadImageBean>) { heard += "submitted ${images.map { it.imageFile?.name }}" }
                override fun onImageAdded(item: UploadImageBean) { heard += "added" }
                override fun onAddImage() { heard += "add tapped" }
                override fun onImageRemoved() { heard += "removed" }
                override fun onClosed() { heard += "closed" }
            }
            show()
        }
        settle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun picked(path: String) = Intent().putExtra(AppConstants.imagePathKey, path).putExtra("PicType", "Gallery")

    @Test
    fun aPickedPhotoIsListedAndConfirmHandsThePhotosOver() {
        val view = show()
        assertTrue(texts(view).containsAll(listOf("Attach the invoice", "Invoice photos", "The whole invoice, readable", "Send invoice")))
        val confirm = view.findViewById<View>(R.id.btnConfirm)!!
        assertFalse(confirm.isClickable)
        val list = view.findViewById<RecyclerView>(R.id.rvAttachments)!!.apply { measure(0, 0); layout(0, 0, 1080, 400) }
        assertEquals("Add a photo", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvAddMoreLabel)!!.text.toString())

        val photo = File(host.get().cacheDir, "invoice.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        sheet!!.handleResult(picked(photo.path))
        settle()
        assertEquals(listOf("added"), heard)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(confirm.isClickable)
        confirm.performClick()
        assertEquals(listOf("added", "submitted [invoice.jpg]"), heard)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pbPositive)!!.visibility)
    }

    @Test
    fun aPhotoThePickerLostIsRefused() {
        val view = show()
        val lost = File(host.get().cacheDir, "lost.jpg").apply { delete() }
        sheet!!.handleResult(picked(lost.path))
        settle()
        assertTrue(heard.isEmpty())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rvAttachments)!!.adapter!!.itemCount)
        assertFalse(view.findViewById<View>(R.id.btnConfirm)!!.isClickable)
    }

    @Test
    fun theAddSlotAsksForAPhotoAndADeletedPhotoIsReported() {
        val view = show()
        val list = view.findViewById<RecyclerView>(R.id.rvAttachments)!!.apply { measure(0, 0); layout(0, 0, 1080, 400) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.flAddImage)!!.performClick()
        assertEquals(listOf("add tapped"), heard)

        val photo = File(host.get().cacheDir, "invoice.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        sheet!!.handleResult(picked(photo.path))
        settle()
        // The sheet scrolls to the add slot after a photo is added; the user scrolls back to the photo.
        list.apply { scrollToPosition(0); measure(0, 0); layout(0, 0, 1080, 400) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        assertEquals(listOf("add tapped", "added", "removed"), heard)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
