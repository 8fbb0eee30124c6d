package com.prilaria.chat

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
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
import org.robolectric.shadows.ShadowDialog

/** The chat's reason sheet over the chat screen with the option menu's popup labels: OK reports the reason picked. */
@RunWith(RobolectricTestRunner::class)
class ChatReasonSheetTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    private val picked = mutableListOf<String?>()
    private var sheet: ChatReasonSheet? = null

    @After
    fun close() {
        sheet?.dismiss()
        host.pause().stop().destroy()
    }

    private fun show(): View {
        val labels = Gson().fromJson(
            """{"title":"Why do you want to leave?","confirmation_btn":"OK","cancel_btn":"Cancel",
              |"options":[{"label":"The buyer is not answering","action":"no_answer"},{"label":"I am far away","action":"far"}]}""".trimMargin(),
            StaticLabelsBean.ChatOptionsPopupLabels::class.java
        )
        sheet = ChatReasonSheet(host.get(), labels).apply {
            setListener(object : ChatReasonSheet.OnReasonSelectedListener {
                override fun onReasonSelected(reason: StaticLabelsBean.ChatOptionsReasons) { picked += reason.action }
            })
            show()
        }
        settle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun theReasonPickedIsReported() {
        val view = show()
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Why do you want to leave?", "OK", "Cancel")))
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertEquals(listOf("The buyer is not answering", "I am far away"), texts(list))
        val ok = view.findViewById<View>(R.id.btnOk)!!
        assertFalse(ok.isClickable)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(ok.isClickable)
        ok.performClick()
        assertEquals(listOf("far"), picked)
    }

    @Test
    fun okBeforeAReasonIsPickedReportsNothing() {
        val view = show()
        view.findViewById<View>(R.id.btnOk)!!.performClick()
        assertTrue(picked.isEmpty())
        view.findViewById<View>(R.id.btnCancel)!!.performClick()
        settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
