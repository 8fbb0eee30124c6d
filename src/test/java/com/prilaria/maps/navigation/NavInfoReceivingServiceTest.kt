package com.prilaria.maps.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavInfoReceivingServiceTest {

    private fun step(text: String) = Bundle().apply { putString("fullInstructionText", text) }

    private fun awaitValue(read: () -> Any?): Any? {
        val end = System.currentTimeMillis() + 5000
        while (read() == null && System.currentTimeMillis() < end) Thread.sleep(10)
        return read()
    }

    @Test
    fun navUpdateMessagePublishesCurrentAndNextStep() {
        val controller = Robolectric.buildService(NavInfoReceivingService::class.java).create()
        val messenger = Messenger(controller.get().onBind(Intent()))

        messenger.send(Message.obtain(null, NavInfoReceivingService.MAX_LIMIT).apply {
            data = Bundle().apply {
                putBundle("currentStep", step("Turn right onto King Fahd Rd"))
                putParcelableArrayList("remainingSteps", arrayListOf(step("Keep left"), step("Arrive")))
            }
        })

        val next = awaitValue { NavInfoReceivingService.getStepData().value } as com.google.android.libraries.mapsplatform.turnbyturn.model.StepInfo
        assertEquals("Keep left", next.fullInstructionText)
        assertEquals("Turn right onto King Fahd Rd", NavInfoReceivingService.getNavInfoData().value?.fullInstructionText)

        // An update without steps clears both values.
        messenger.send(Message.obtain(null, NavInfoReceivingService.MAX_LIMIT).apply { data = Bundle() })
        val end = System.currentTimeMillis() + 5000
        while (NavInfoReceivingService.getStepData().value != null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertNull(NavInfoReceivingService.getNavInfoData().value)
        assertNull(NavInfoReceivingService.getStepData().value)
    }
}
