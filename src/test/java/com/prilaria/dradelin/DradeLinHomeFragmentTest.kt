package com.prilaria.dradelin

import androidx.appcompat.app.AppCompatActivity
import app.binding.DradeLinHomeBinding
import app.binding.FragmentShiftScheduleBinding
import app.binding.ScheduleFilterBinding
import com.prilaria.R
import com.prilaria.touchShown
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.onScreen
import com.prilaria.toastsOver
import android.content.Intent
import app.binding.ShiftScheduleInfoBinding
import app.common.AppConstants
import app.common.Utils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17
import data.repo.ApiServer
import data.repo.OperationAnswers
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The courier's shift tab (DradeLinHomeFragment, the home pager's schedule tab) with its two shift lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DradeLinHomeFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    private val flags = """"flags":{"__typename":"Flags","showShiftPenaltyPopup":false}"""
    private val breakInfo = """"breakInfo":{"__typename":"BreakInfo","courierBreakBudgetSecondsLeft":600,"currentBreakSession":null}"""
    private val point = """{"__typename":"StartingPoint","id":"p1","identifier":"olaya","name":"Olaya","lat":24.7,"lng":46.6,"radius":100.0}"""
    private fun shift(id: String, status: String) =
        """{"id":"$id","startsAt":"${today}T08:00:00+0300","endsAt":"${today}T12:00:00+0300","status":"$status","startingPoint":$point}"""
    private val shiftDays = """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
        "shiftDays":{"nodes":[{"dateTime":"${today}T00:00:00+0300","status":"ACTIVE"},{"dateTime":"2099-01-01T12:00:00+0300","status":"ACTIVE"}]}}}"""

    private fun open(): Pair<AppCompatActivity, DradeLinHomeFragment> {
        online()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Prilaria)
        val fragment = DradeLinHomeFragment.createInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun home(fragment: DradeLinHomeFragment) = DradeLinHomeBinding.bind(fragment.requireView())

    private fun shiftRows(fragment: DradeLinHomeFragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<ShiftScheduleFragment>().firstOrNull()
            ?.view?.let { FragmentShiftScheduleBinding.bind(it).scheduleSlotsList.adapter?.itemCount } ?: 0

    @Test
    fun showsTheDaysAndTodaysBookableShiftsAndOpensTheFilter() {
        val answers = api.answer(mapOf(
            "DradeLinGetShiftDays" to shiftDays,
            "DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${shift("sh1", "AVAILABLE")},${shift("sh2", "AVAILABLE")}]}}}""",
            "DradeLinGetBookedShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookedShifts":{"nodes":[${shift("sh3", "BOOKED")}]}}}""",
        ))
        val (_, fragment) = open()
        idleUntil { shiftRows(fragment) > 0 }

        assertEquals(2, home(fragment).rvDays.adapter!!.itemCount)
        // both days sit side by side on the strip, on the screen (a day card as wide as the strip would put the next one off it)
        assertEquals(2, home(fragment).rvDays.childCount)
        assertTrue((0 until 2).all { onScreen(home(fragment).rvDays.getChildAt(it)) })
        assertEquals(2, shiftRows(fragment))
        assertTrue(answers.sent("DradeLinGetBookableShifts").single().contains("\"dates\":[\"$today\"]"))

        // a finger on the next day asks for its shifts
        touchShown(home(fragment).rvDays.getChildAt(1))
        idleUntil { answers.sent("DradeLinGetBookableShifts").size == 2 }
        assertTrue(answers.sent("DradeLinGetBookableShifts").last(), answers.sent("DradeLinGetBookableShifts").last().contains("\"dates\":[\"2099-01-01\"]"))

        // the booked tab asks for the courier's booked shifts of the same day
        touchShown(home(fragment).cvScheduledTab)
        idleUntil { answers.sent("DradeLinGetBookedShifts").isNotEmpty() && shiftRows(fragment) == 1 }
        assertEquals(1, shiftRows(fragment))

        touchShown(home(fragment).btnFilter)
        idleUntil { fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") is ScheduleFilterBottomSheetDialog)
    }

    private fun rowsOf(fragment: DradeLinHomeFragment) =
        FragmentShiftScheduleBinding.bind(fragment.childFragmentManager.fragments.filterIsInstance<ShiftScheduleFragment>().first().requireView()).scheduleSlotsList

    @Test
    fun aShiftIsBookedAndABookedShiftOpensItsDetailWhereItIsCancelled() {
        val precondition = """{"__typename":"Precondition","actionable":"YES","messages":[]}"""
        val answers = api.answer(mapOf(
            "DradeLinGetShiftDays" to shiftDays,
            "DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${shift("sh1", "AVAILABLE")}]}}}""",
            "DradeLinBookShift" to """{"dradeLin":{"bookShift":{"shift":{"id":"sh1","status":"BOOKED"},"clientMutationId":null,"errors":null}}}""",
            "DradeLinGetBookedShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookedShifts":{"nodes":[${shift("sh3", "BOOKED")}]}}}""",
            "DradeLinBookedShiftById" to """{"dradeLin":{$breakInfo,"bookedShiftById":{"id":"sh3","startsAt":"${today}T08:00:00+0300",
                "endsAt":"${today}T12:00:00+0300","status":"BOOKED","startingPoint":$point,"remainingDurationToEndIn":3600.0,
                "remainingDurationToStartIn":1800.0,"requiresNavigateToStartingPoint":false,"currentShiftSession":null,
                "preconditions":{"startShift":$precondition,"cancelShift":$precondition}}}}""",
            "DradeLinCancelShift" to """{"dradeLin":{"cancelShift":{"shift":{"id":"sh3","status":"CLOSED"},"errors":null}}}""",
        ))
        val (_, fragment) = open()
        idleUntil { shiftRows(fragment) > 0 && rowsOf(fragment).findViewHolderForAdapterPosition(0) != null }
        touchShown(app.binding.ShiftScheduleInfoBinding.bind(rowsOf(fragment).findViewHolderForAdapterPosition(0)!!.itemView).bookShiftContainer)
        idleUntil { answers.sent("DradeLinBookShift").isNotEmpty() }
        assertTrue(answers.sent("DradeLinBookShift").single().contains("\"id\":\"sh1\""))

        touchShown(home(fragment).cvScheduledTab)
        idleUntil { answers.sent("DradeLinGetBookedShifts").isNotEmpty() && shiftRows(fragment) == 1 && rowsOf(fragment).findViewHolderForAdapterPosition(0) != null }
        touchShown(rowsOf(fragment).findViewHolderForAdapterPosition(0)!!.itemView)
        val schedule = fragment.childFragmentManager.fragments.filterIsInstance<ShiftScheduleFragment>().first()
        idleUntil { (schedule.childFragmentManager.fragments.firstOrNull() as? ScheduleViewShiftDetailBottomSheet)?.view != null }
        val sheet = schedule.childFragmentManager.fragments.first() as ScheduleViewShiftDetailBottomSheet
        idleUntil { answers.sent("DradeLinBookedShiftById").isNotEmpty() && sheet.requireView().findViewById<android.widget.TextView>(R.id.scheduleShiftAddress)?.text == "Olaya" }
        assertEquals("Olaya", sheet.requireView().findViewById<android.widget.TextView>(R.id.scheduleShiftAddress)!!.text)
        // a touch on the sheet's body lands on its root (its texts take no touch); the view toggles only a sheet behaviour
        // of its own (the courier tab's), and in this dialog it has none, so the sheet stays open as it was
        val dialogSheet = (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior
        val state = dialogSheet.state
        touchShown(sheet.requireView().findViewById(R.id.scheduleShiftDetailRoot)!!)
        assertTrue(sheet.isAdded && dialogSheet.state == state && onScreen(sheet.requireView().findViewById(R.id.scheduleShiftRemoveBtn)!!))

        touchShown(sheet.requireView().findViewById(R.id.scheduleShiftRemoveBtn)!!)
        idleUntil { answers.sent("DradeLinCancelShift").isNotEmpty() && !sheet.isAdded }
        assertTrue(answers.sent("DradeLinCancelShift").single().contains("sh3"))
    }

    @Test
    fun filteringByAStartingTimeReloadsTheShiftsFromThatTime() {
        val answers = api.answer(mapOf(
            "DradeLinGetShiftDays" to shiftDays,
            "DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${shift("sh1", "AVAILABLE")}]}}}""",
        ))
        val (_, fragment) = open()
        idleUntil { shiftRows(fragment) > 0 }
        touchShown(home(fragment).btnFilter)
        idleUntil { (fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") as? ScheduleFilterBottomSheetDialog)?.view != null }
        val filter = fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") as ScheduleFilterBottomSheetDialog
        val filterViews = ScheduleFilterBinding.bind(filter.requireView())
        assertEquals(listOf("Filter", "Areas", "Starting time", "Ending time"),
            listOf(filterViews.filterLabel, filterViews.areaText, filterViews.fromLabel, filterViews.toLabel).filter { onScreen(it) }.map { it.text.toString() })
        // nothing chosen yet: nothing to apply
        assertFalse(filterViews.applyButton.isEnabled)

        touchShown(filterViews.fromText)
        idleUntil { (filter.childFragmentManager.findFragmentByTag("MTP_from") as? com.google.android.material.timepicker.MaterialTimePicker)?.view != null }
        val picker = filter.childFragmentManager.findFragmentByTag("MTP_from") as com.google.android.material.timepicker.MaterialTimePicker
        touchShown(picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        idleUntil { filterViews.applyButton.isEnabled }

        touchShown(filterViews.applyButton)
        idleUntil { answers.sent("DradeLinGetBookableShifts").size == 2 }
        assertTrue(answers.sent("DradeLinGetBookableShifts").last().contains("\"workHours\":{\"from\":"))
        assertTrue(home(fragment).btnFilter.isSelected)
        // a set filter shows: the selected button's text is drawn apart from the unselected one's
        assertNotEquals(home(fragment).btnFilter.textColors.defaultColor, home(fragment).btnFilter.currentTextColor)
    }

    @Test
    fun narrowingToAStartingPointReloadsItsShifts() {
        val answers = api.answer(mapOf(
            "DradeLinGetShiftDays" to shiftDays,
            "DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${shift("sh1", "AVAILABLE")}]}}}""",
            "DradeLinGetCityZones" to """{"dradeLin":{"currentCityZones":{"nodes":[{"__typename":"CityZone","id":"z1","name":"North",
                "startingPoints":{"nodes":[$point,{"__typename":"StartingPoint","id":"p2","identifier":"malqa","name":"Malqa","lat":24.8,"lng":46.6,"radius":100.0}]}}],
                "pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":false,"endCursor":null,"startCursor":null}}}}""",
        ))
        val (_, fragment) = open()
        idleUntil { shiftRows(fragment) > 0 }
        touchShown(home(fragment).btnFilter)
        idleUntil { (fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") as? ScheduleFilterBottomSheetDialog)?.view != null }
        val filter = fragment.childFragmentManager.findFragmentByTag("ScheduleFilterBottomSheetDialog") as ScheduleFilterBottomSheetDialog
        val filterViews = ScheduleFilterBinding.bind(filter.requireView())

        touchShown(filterViews.selectedAreaText)
        val areas = { filter.childFragmentManager.findFragmentByTag("ScheduleFilterAreaListSelectingBottomSheet") as? ScheduleFilterAreaListSelectingBottomSheet }
        idleUntil { areas()?.view?.let { app.binding.ScheduleFilterAreaBinding.bind(it).areaRecycler.findViewHolderForAdapterPosition(1) } != null }
        val areaViews = app.binding.ScheduleFilterAreaBinding.bind(areas()!!.requireView())
        assertEquals("Malqa", (areaViews.areaRecycler.findViewHolderForAdapterPosition(1)!!.itemView as android.widget.TextView).text.toString())
        touchShown(areaViews.areaRecycler.findViewHolderForAdapterPosition(1)!!.itemView)
        touchShown(areaViews.areaSelectButton)
        idleUntil { filterViews.applyButton.isEnabled }

        touchShown(filterViews.applyButton)
        idleUntil { answers.sent("DradeLinGetBookableShifts").size == 2 }
        assertTrue(answers.sent("DradeLinGetBookableShifts").last().contains("\"startingPointIds\":[\"p2\"]"))
    }

    private val homes = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    @After
    fun signOut() {
        homes.forEach { it.close() }
        AppConstants.setUserDetail(null)
        sessionstate.PenaltyPopupState.penaltyActive = false
        Screens17.forget()
        ShadowChoreographer.setPaused(false)
    }

    /** A signed-in courier (whose user load turned shift management on) touches home's Schedule tab: its first bookable row. */
    private fun firstScheduleRow(booking: String): Pair<OperationAnswers, ShiftScheduleInfoBinding> {
        val context = RuntimeEnvironment.getApplication()
        Screens17.signedInOnline("u1")
        // the Mraseel banner under the tab, not the takeover card over the tabs
        Utils(context).prefs.saveObject("feature_flags_cache", hashMapOf("mobile.mraseel_banner_type" to "persistent"))
        Utils(context).prefs.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        AppConstants.setUserDetail(Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)
            .also { Utils(context).prefs.saveObject("user_model", it) })
        sessionstate.PenaltyPopupState.penaltyActive = true
        val answers = api.answer(mapOf("DradeLinBookShift" to booking, "DradeLinGetShiftDays" to shiftDays,
            "DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${shift("sh1", "AVAILABLE")},${shift("sh2", "AVAILABLE")}]}}}"""))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(context, HomeActivity::class.java)).also { homes += it }.setup().get()
        val tab = home.findViewById<TabLayout>(R.id.homeTabs)!!.getTabAt(2)!!
        assertEquals("Schedule", tab.text)
        touchShown(tab.view)
        val fragment = { home.supportFragmentManager.fragments.filterIsInstance<DradeLinHomeFragment>().firstOrNull() }
        idleUntil { fragment()?.let { shiftRows(it) == 2 && rowsOf(it).findViewHolderForAdapterPosition(1) != null } == true }
        return answers to ShiftScheduleInfoBinding.bind(rowsOf(fragment()!!).findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** The courier's Schedule tab: its bookable rows show their book button and no message strip under it. */
    @Test
    fun bookableRowsShowNoMessageStrip() {
        val row = firstScheduleRow("").second
        assertTrue(onScreen(row.bookShiftContainer))
        assertFalse(row.statusAnimationContainer.isShown)
    }

    /**
     * A booking the server refuses with its words: they show (as a toast; the strip never carries them) and the row keeps
     * its book button, with no strip.
     */
    @Test
    fun aRefusedBookingShowsTheServersWordsAndNoStrip() {
        val (answers, row) = firstScheduleRow("""{"dradeLin":{"bookShift":{"shift":null,"clientMutationId":null,"errors":[{"message":"Shift is full"}]}}}""")
        val toasts = toastsOver(row.root.context as android.app.Activity)
        touchShown(row.bookShiftContainer)
        idleUntil { "Shift is full" in toasts }
        assertTrue(answers.sent("DradeLinBookShift").single().contains("\"id\":\"sh1\""))
        assertTrue(toasts.toString(), "Shift is full" in toasts)
        assertTrue(onScreen(row.bookShiftIcon) && !row.statusAnimationContainer.isShown)
    }

    /**
     * A booked row's strip shows its message, then slides wholly off the row; on another day and back, no row shows a
     * strip. Frames wait for the clock here (left to themselves, each moves it on, and one idle plays the strip's whole 3.3 s).
     */
    @Test
    fun aBookedRowsStripShowsItsMessageThenSlidesAwayAndNoRowShowsItAfterChangingDays() {
        val row = firstScheduleRow("""{"dradeLin":{"bookShift":{"shift":{"id":"sh1","status":"BOOKED"},"clientMutationId":null,"errors":null}}}""").second
        ShadowChoreographer.setPaused(true)
        touchShown(row.bookShiftContainer)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row.statusAnimationContainer.isShown }
        assertTrue(onScreen(row.statusMessageText))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_booked_shift_successfully), row.statusMessageText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(onScreen(row.statusAnimationContainer))

        ShadowChoreographer.setPaused(false)
        val fragment = homes.last().get().supportFragmentManager.fragments.filterIsInstance<DradeLinHomeFragment>().first()
        val rows = { (0 until rowsOf(fragment).childCount).map { ShiftScheduleInfoBinding.bind(rowsOf(fragment).getChildAt(it)) } }
        // the other day has no shifts; back on the first, its rows (bookable again) are drawn in the rows put by, the booked one's among them
        listOf(1 to listOf(), 0 to listOf("sh1", "sh2")).forEach { (day, ids) ->
            api.answer(mapOf("DradeLinGetBookableShifts" to """{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
                "bookableShifts":{"nodes":[${ids.joinToString(",") { shift(it, "AVAILABLE") }}]}}}"""))
            touchShown(home(fragment).rvDays.getChildAt(day))
            idleUntil { rows().size == ids.size && rows().all { onScreen(it.bookShiftContainer) } }
        }
        assertTrue(rows().none { onScreen(it.statusAnimationContainer) })
    }

    @Test
    fun aServerErrorIsShown() {
        api.answer(mapOf("DradeLinGetShiftDays" to """{"errors":[{"message":"Shifts are closed in your city"}],"data":null}"""))
        val (host, _) = open()
        val toasts = toastsOver(host)
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Shifts are closed in your city", toasts.last())
    }
}
