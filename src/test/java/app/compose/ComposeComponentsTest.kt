package app.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.ui3.ThemedSurface
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared composables the built screens use (TakeoverBanner, OrderDialogs, AssignmentPreferences, OrderScreen). */
@RunWith(RobolectricTestRunner::class)
class ComposeComponentsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ThemedSurface { content() } }
        compose.waitForIdle()
    }

    @Test
    fun labeledTextShowsTextAndReportsWhichImageWasTapped() {
        val taps = mutableListOf<String>()
        show {
            labeledTextContent(
                text = "Go online", startImage = ImagePath.Resource(R.drawable.img_photos_new),
                onClick = { taps += it }
            )
        }

        compose.onNodeWithText("Go online").assertExists()
        compose.onNodeWithContentDescription("Go online").performClick()
        assertEquals(listOf("start"), taps)
    }

    @Test
    fun labeledTextShowsTheBottomImage() {
        val taps = mutableListOf<String>()
        show {
            labeledTextContent(
                text = "Pickup", bottomImage = ImagePath.Resource(R.drawable.img_photos_new),
                onClick = { taps += it }
            )
        }

        compose.onNodeWithContentDescription("Pickup").performClick()
        assertEquals(listOf("bottom"), taps)
    }

    @Test
    fun clickableCardTakesTapsUntilDisabled() {
        var clicks = 0
        var disabled by mutableStateOf(false)
        show { ClickableCard(isSelected = false, isDisabled = disabled, onClick = { clicks++ }) }

        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, clicks)
        disabled = true
        compose.onNode(hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun showImageDrawsAResourceWithItsDescription() {
        show { showImage(ImagePath.Resource(R.drawable.img_photos_new), contentDescription = "Order photo") }

        compose.onNodeWithContentDescription("Order photo").assertExists()
    }

    @Test
    fun pullToRefreshShowsContentAndRefreshesOnPull() {
        var refreshes = 0
        show {
            PullToRefresh(refreshing = false, onRefresh = { refreshes++ }) {
                LazyColumn(Modifier.fillMaxSize().testTag("orders")) { item { Text("Orders list") } }
            }
        }

        compose.onNodeWithText("Orders list").assertExists()
        compose.onNodeWithTag("orders").performTouchInput { swipeDown() }
        compose.waitForIdle()
        assertEquals(1, refreshes)
    }
}
