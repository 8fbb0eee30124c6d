package com.prilaria.chat

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cancel-order reasons sheet as the chat's option menu shows it (ChatOptionMenuController) over a screen that hears the reason. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderReasonsBottomSheetTest {
    class Host : AppCompatActivity(), CancelOrderReasonsBottomSheet.BottomSheetListener {
        val picked = mutableListOf<String?>()
        var dismissed = 0
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
        override fun onReasonSelected(reasonBean: CancelReasonBean) { picked += reasonBean.code }
        override fun onDismissRequested() { dismissed++ }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    private fun show(): CancelOrderReasonsBottomSheet {
        val reasons = Gson().fromJson(
            """{"code":200,"header":{"label":"Cancel this order?","label_color":"#000000"},"sub_header":{"label":"Tell us why"},
              |"positive_button":{"label":"Cancel order"},"negative_button":{"label":"Keep it"},
              |"reasons":[{"code":"late","reason":"It takes too long"},{"code":"changed","reason":"I changed my mind"}]}""".trimMargin(),
            CancelReasonMainBean::class.java
        )
        return CancelOrderReasonsBottomSheet.newInstance(reasons).also { it.show(host.get().supportFragmentManager, "CancelOrderReasonsBottomSheet"); settle() }
    }

    @Test
    fun theReasonPickedIsHandedToTheScreen() {
        val sheet = show()
        val view = sheet.requireView()
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Cancel this order?", "Tell us why", "Cancel order", "Keep it")))
        val submit = view.findViewById<View>(R.id.btnSubmit)!!
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertTrue(texts(list).containsAll(listOf("It takes too long", "I changed my mind")))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(submit.isEnabled)

        submit.performClick()
        settle()
        assertEquals(listOf("changed"), host.get().picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun keepingTheOrderClosesWithoutAReason() {
        val sheet = show()
        sheet.requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        settle()
        assertEquals(1, host.get().dismissed)
        assertTrue(host.get().picked.isEmpty())
        assertFalse(sheet.isAdded)
    }
}
