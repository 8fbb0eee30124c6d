package components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriceTextTest {

    @Test
    fun showsTheAmountWithItsCurrencyAfterIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { PriceText(price = "12.50", currency = "SAR") } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Text) != null) texts += node
            node.children.forEach(::walk)
        }
        walk((view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)

        assertEquals(listOf("12.50", "SAR"), texts.map { it.config[SemanticsProperties.Text].joinToString() })
        assertTrue(texts[1].boundsInRoot.left >= texts[0].boundsInRoot.right)
    }
}
