package com.prilaria.butler.ui.screens

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.prilaria.R
import com.prilaria.butler.ui.model.ButlerAiSheetData
import com.prilaria.butler.ui.model.SuggestionItem
import com.prilaria.composeNodes
import com.prilaria.composeTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The butler's onboarding sheet, its AI sheet (the category screen's butler promotion) and its feedback sheet, each
 * shown over a screen. The feedback sheet is only shown: its rating asks the butler client, which DependencyProvider
 * builds once for the JVM (from the first test's settings), so it cannot be pointed at this test's server.
 */
@RunWith(RobolectricTestRunner::class)
class ButlerSheetsTest {
    private val controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = controller.get().apply { setTheme(R.style.Theme_Prilaria) }

    @After
    fun close() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * The sheets' animations never end (the AI sheet's sample bills scroll forever), so frames run only as the clock
     * is moved on: for at most a minute, until [done] holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
        }
    }

    /** Taps the first enabled clickable node of the sheet's Compose tree (its close icon or entry button, which hold no text). */
    private fun tapFirstAction(view: View?) {
        val node = composeNodes(view).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theOnboardingSheetShowsItsFirstStepAndClosesFromItsIcon() {
        var dismissed = false
        val sheet = ButlerOnboardingBottomSheet.create().apply { setDismissListener { dismissed = true } }
        sheet.show(host.supportFragmentManager, "ButlerOnboarding")
        idleUntil { composeTexts(sheet.view).contains(host.getString(R.string.butler_ai_onboarding_step1_heading)) }

        val shown = composeTexts(sheet.view)
        assertTrue(shown.contains(host.getString(R.string.butler_ai_onboarding_step1_title)))
        assertTrue(shown.contains(host.getString(R.string.butler_ai_onboarding_step1_heading)))
        assertTrue(shown.contains(host.getString(R.string.butler_ai_onboarding_step1_description)))
        assertFalse(shown.contains(host.getString(R.string.butler_ai_onboarding_step2_heading)))

        tapFirstAction(sheet.view)
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertTrue(dismissed)
    }

    @Test
    fun theOnboardingMovesOnOnceItsStepsAnimationHasPlayed() {
        val sheet = ButlerOnboardingBottomSheet.create()
        sheet.show(host.supportFragmentManager, "ButlerOnboarding")
        // a step waits for its Lottie animation to end (and three seconds): without the animation it never moved on
        idleUntil { composeTexts(sheet.view).contains(host.getString(R.string.butler_ai_onboarding_step2_heading)) }
        assertTrue(composeTexts(sheet.view).contains(host.getString(R.string.butler_ai_onboarding_step2_heading)))
        sheet.dismiss()
    }

    @Test
    fun theAiSheetShowsItsTextsAndSampleBillsAndClosesFromItsButton() {
        var closed = 0
        val data = ButlerAiSheetData("Meet Butler", "Order anything", "Try it now",
            listOf(SuggestionItem("Pay the water bill", "pay water"), SuggestionItem("Send a parcel", "send parcel")))
        val sheet = ButlerAiBottomSheet.newInstance(data).apply { setCloseAction { closed++ } }
        sheet.show(host.supportFragmentManager, "ButlerAi")
        idleUntil { composeTexts(sheet.view).contains("Pay the water bill") }

        val shown = composeTexts(sheet.view)
        assertTrue(shown.containsAll(listOf("Meet Butler", "Order anything", "Try it now", "Pay the water bill", "Send a parcel")))

        tapFirstAction(sheet.view)
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertEquals(1, closed)
    }

    @Test
    fun theFeedbackSheetAsksForARating() {
        val sheet = ButlerFeedbackBottomSheet.newInstance("session-1")
        sheet.show(host.supportFragmentManager, "ButlerFeedback")
        idleUntil { composeTexts(sheet.view).contains(host.getString(R.string.butler_feedback_title)) }

        val shown = composeTexts(sheet.view)
        assertEquals(listOf(host.getString(R.string.butler_feedback_title), "☆", "☆", "☆", "☆", "☆"), shown)
        assertFalse(shown.contains(host.getString(R.string.butler_feedback_submit)))
        sheet.dismiss()
        idleUntil { !sheet.isAdded }
    }

    @Test
    fun anAiSheetWithoutSampleBillsShowsItsTextsWithoutTheRow() {
        val sheet = ButlerAiBottomSheet.newInstance(ButlerAiSheetData("Meet Butler", "Order anything", "Try it now", emptyList()))
        sheet.show(host.supportFragmentManager, "ButlerAi")
        idleUntil { composeTexts(sheet.view).contains("Try it now") }

        assertEquals(listOf("Meet Butler", "Order anything", "Try it now"), composeTexts(sheet.view))
        sheet.dismiss()
        idleUntil { !sheet.isAdded }
    }
}
