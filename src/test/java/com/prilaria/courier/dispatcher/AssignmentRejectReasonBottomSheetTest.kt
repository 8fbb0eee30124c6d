package com.prilaria.courier.dispatcher

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.RejectReasonBean
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The courier's assignment reject-reason sheet. Nothing in the built code shows it yet, so it is shown over a
 * plain screen with the reasons bean its constructor takes.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentRejectReasonBottomSheetTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    @Test
    fun aSheetRebuiltByTheSystemKeepsItsReasons() {
        AssignmentRejectReasonBottomSheet(bean()).show(host.get().supportFragmentManager, "AssignmentRejectReasonBottomSheet")
        settle()
        host.recreate() // as on a rotation: the system rebuilds the sheet with its no-arg constructor
        settle()
        val sheet = host.get().supportFragmentManager.findFragmentByTag("AssignmentRejectReasonBottomSheet")!!
        assertTrue(texts(sheet.requireView()).contains("Why reject this order?"))
    }

    private fun bean(): RejectReasonBean = Gson().fromJson(
        """{"title":{"label":"Why reject this order?","label_color":"#000000"},
          |"positive_button":{"label":"Done","label_color":"#FFFFFF","bg_selected_color":"#00AA00","bg_normal_color":"#CCCCCC"},
          |"reason_color":{"selected_color":"#00AA00","deselected_color":"#333333"},
          |"reasons":[{"code":"far","reason":"Too far away"},{"code":"busy","reason":"I am busy"}]}""".trimMargin(),
        RejectReasonBean::class.java
    )

    @Test
    fun doneWaitsForAReasonAndFollowsTheChoice() {
        val sheet = AssignmentRejectReasonBottomSheet(bean())
        sheet.show(host.get().supportFragmentManager, "AssignmentRejectReasonBottomSheet")
        settle()
        val view = sheet.requireView()
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Why reject this order?", "Done")))
        val done = view.findViewById<View>(R.id.btnDone)!!
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Too far away", "I am busy")))
        // No reason picked yet: Done stays off.
        assertFalse(done.isEnabled)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertTrue(done.isEnabled)
        // Tapping the chosen reason again clears it, and Done goes off again.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertFalse(done.isEnabled)
    }
}
