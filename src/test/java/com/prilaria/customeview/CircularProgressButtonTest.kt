package com.prilaria.customeview

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircularProgressButtonTest {

    @Test
    fun showsItsTextThenSwapsItForTheLoader() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cpb_05_text, "Done").build()
        val button = CircularProgressButton(context, attrs)
        val label = button.findViewById<TextView>(R.id.btnDone)!!
        val progress = button.findViewById<ProgressBar>(R.id.pbAPI)!!
        assertEquals("Done", label.text.toString())

        button.showLoader()
        assertEquals(View.GONE, label.visibility)
        assertEquals(View.VISIBLE, progress.visibility)

        button.showText()
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.GONE, progress.visibility)
    }
}
