package butler.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.prilaria.R
import com.prilaria.butler.ui.model.OrderItem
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The butler order summary's sheet for changing the items' quantities (EditOrderBottomSheet). */
@RunWith(RobolectricTestRunner::class)
class EditOrderBottomSheetTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = controller.get().apply { setTheme(R.style.Theme_Prilaria) }
    private var changed: List<OrderItem>? = null
    private var dismissed = false

    @After
    fun close() {
        // the composition (and the window it opened) leaves with its view, so nothing of it runs on into later tests
        host.setContentView(android.view.View(host))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /** Frames run only as the clock moves on (the sheet animates in): at most ten seconds of it, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        ShadowChoreographer.setPaused(true)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
        }
    }

    /** The sheet's own window (ModalBottomSheet shows in a window of its own) and the screen's. */
    private fun windows(): List<View> = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(host.windowManager).views

    private fun nodes(): List<SemanticsNode> = windows().flatMap { composeNodes(it) }

    private fun texts(): List<String> = windows().flatMap { composeTexts(it) }

    private fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun described(description: String) =
        nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }

    private fun open() {
        val items = listOf(OrderItem("burger", null, null, quantity = 1, displayName = "Burger"), OrderItem("tea", null, null, quantity = 0, displayName = "Tea"))
        host.setContentView(ComposeView(host).apply {
            setContent { EditOrderBottomSheet(items, onDismiss = { dismissed = true }, onListChange = { changed = it.toList() }) }
        })
        idleUntil { texts().contains("Tea") }
    }

    @Test
    fun aQuantityIsRaisedAndTheListApplied() {
        open()
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf(host.getString(R.string.modify_order), "Burger", "1", "Tea", "0", host.getString(R.string.lbl_apply))))

        tap(described(host.getString(R.string.add)).first())
        idleUntil { texts().contains("2") }
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == host.getString(R.string.lbl_apply) })
        idleUntil { changed != null }
        assertEquals(listOf("Burger" to 2, "Tea" to 0), changed!!.map { it.displayName to it.quantity })
    }

    @Test
    fun aQuantityDoesNotGoBelowZero() {
        open()
        tap(described(host.getString(R.string.lbl_remove))[1])
        idleUntil { texts().contains("-1") }
        assertFalse(texts().contains("-1"))
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == host.getString(R.string.lbl_apply) })
        idleUntil { changed != null }
        assertEquals(listOf("Burger" to 1, "Tea" to 0), changed!!.map { it.displayName to it.quantity })
        assertFalse(dismissed)
    }
}
