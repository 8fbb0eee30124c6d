package com.prilaria.order.courier

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.idleUntil
import com.prilaria.order.courier.detail.LaaSParentOrderDetailFragment
import com.prilaria.shownToast
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The courier's order details: a stacked delivery row opens the LaaS parent order, a single order its own details. */
@RunWith(RobolectricTestRunner::class)
class CaltaVanDetailsActivityTest {
    @get:Rule
    val api = ApiServer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aStackedDeliveryOpensTheParentOrderWhichAsksForItAndShowsTheServersAnswer() {
        val answers = api.answer(mapOf("LaaSStackingGetParentOrderDetail" to """{"errors":[{"message":"This order was handed over"}],"data":null}"""))
        val screen = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is LaaSParentOrderDetailFragment)
        idleUntil { answers.sent("LaaSStackingGetParentOrderDetail").isNotEmpty() }
        assertTrue(answers.sent("LaaSStackingGetParentOrderDetail").single().contains("o1"))
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("This order was handed over")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("This order was handed over").assertExists()
    }

    @Test
    fun aSingleOrdersDetailsShowTheServersError() {
        val answers = api.answer(mapOf("CaltaVanDetails" to """{"errors":[{"message":"Order not found"}],"data":null}"""))
        val screen = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.newIntent(PrilariaApp.getInstance(), "o2", ChatAmplitudeData())).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is CaltaVanDetailsFragment)
        idleUntil { shownToast(screen) != null }
        assertEquals("Order not found", shownToast(screen))
        assertTrue(answers.sent("CaltaVanDetails").single().contains("o2"))
    }
}
