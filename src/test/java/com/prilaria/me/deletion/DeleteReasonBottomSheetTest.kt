package com.prilaria.me.deletion

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.ComplaintReasonSheetBinding
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteReasonBottomSheetTest {

    @Test
    fun confirmReportsThePreselectedReasonAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.Theme_Prilaria)
        val picked = mutableListOf<Int>()
        val sheet = DeleteReasonBottomSheet(listOf("Too expensive", "Moving away"), 1, "Why are you leaving?")
        sheet.setListener(object : DeleteReasonBottomSheet.OnReasonSelectedListener {
            override fun onReasonSelected(pos: Int) { picked += pos }
        })
        sheet.showReasonSheet(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = ComplaintReasonSheetBinding.bind(sheet.requireView())
        assertEquals("Why are you leaving?", binding.titleText.text.toString())
        assertEquals(2, binding.reasonsList.adapter!!.itemCount)

        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), picked)
        assertFalse(sheet.isAdded)
    }
}
