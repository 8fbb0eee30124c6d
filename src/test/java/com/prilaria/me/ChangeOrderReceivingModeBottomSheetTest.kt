package com.prilaria.me

import android.os.Looper
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import app.binding.BottomsheetChangeOrderReceivingModeBinding
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeOrderReceivingModeBottomSheetTest {

    @Test
    fun confirmTellsTheHostAndCancelCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.Theme_Prilaria)
        var selected = 0
        val sheet = ChangeOrderReceivingModeBottomSheet.newInstance()
        sheet.setOrderModeListener(object : ChangeOrderReceivingModeBottomSheet.OrderModeListener {
            override fun onOrderModeSelected() { selected++ }
        })
        sheet.show(activity.supportFragmentManager, "mode")
        shadowOf(Looper.getMainLooper()).idle()

        // taps closer than a second to an earlier one (of any screen) are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val binding = BottomsheetChangeOrderReceivingModeBinding.bind(sheet.requireView())
        binding.btnConfirm.performClick()
        assertEquals(1, selected)
        assertTrue(sheet.dialog!!.isShowing)

        binding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
