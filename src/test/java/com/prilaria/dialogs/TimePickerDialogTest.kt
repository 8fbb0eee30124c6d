package com.prilaria.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.TimePickerLayoutBinding
import com.prilaria.R
import com.prilaria.appmodel.TimeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimePickerDialogTest {

    @Test
    fun opensOnTheGivenTimeAndHandsItBackOnDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Prilaria)
        var picked: TimeModel? = null
        val picker = TimePickerDialog.newInstance("Starting time", TimeModel(19, 5)).setOnTimeSelected { picked = it }
        picker.show(activity.supportFragmentManager, "time")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Starting time", TimePickerLayoutBinding.bind(picker.requireView()).title.text.toString())
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimeModel(19, 5), picked)
    }
}
