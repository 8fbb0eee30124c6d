package butler.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.prilaria.R
import com.prilaria.butler.ui.model.ServerMessage
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An order summary of the butler chat that expired (ExpiredOrderContent): its message, its card and restoring it. */
@RunWith(RobolectricTestRunner::class)
class ExpiredOrderContentTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = controller.get().apply { setTheme(R.style.Theme_Prilaria) }

    @After
    fun close() {
        // the composition (and the window it opened) leaves with its view, so nothing of it runs on into later tests
        host.setContentView(android.view.View(host))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }

    @Test
    fun showsTheExpiredOrderAndRestoresItsVersion() {
        val restored = mutableListOf<String>()
        val summary = ServerMessage.ExpiredOrderSummary("This order expired", "Burger Hub", "v7", "2 burgers, 1 tea")
        val view = ComposeView(host).apply { setContent { ExpiredOrderContent(summary) { restored += it } } }
        host.setContentView(view)
        idleUntil { composeTexts(view).contains("Burger Hub") }

        assertTrue(composeTexts(view).containsAll(listOf("This order expired", "Burger Hub", "2 burgers, 1 tea", host.getString(R.string.lbl_restore))))
        clickComposeText(view, host.getString(R.string.lbl_restore))
        assertEquals(listOf("v7"), restored)
    }
}
