package app.compose

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui3.ThemedSurface
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonTest {

    @Test
    fun buttonShowsItsTextAndRunsOnClick() {
        var clicks = 0
        val root = show { Button(onClick = { clicks++ }, text = "Place order") }

        val node = root.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Place order" }!!
        // The text sits inside the clickable button.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun aButtonGivenEnabledFalseIsDisabled() {
        val root = show { Button(onClick = {}, text = "Place order", enabled = false) }

        val node = root.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Place order" }!!
        val button = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull(button.config.getOrNull(SemanticsProperties.Disabled))
    }

    @Test
    fun toolbarShowsTitleAndBackArrowGoesBack() {
        var backs = 0
        val root = show { Toolbar(title = "Orders", onBackClick = { backs++ }) }

        assertEquals(1, root.count { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Orders" })
        root.find { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() == "back arrow" }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, backs)
    }

    private fun show(content: @Composable () -> Unit): Sequence<SemanticsNode> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Prilaria)
        val view = ComposeView(activity).apply { setContent { ThemedSurface { content() } } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val owner = (view.getChildAt(0) as ViewRootForTest).semanticsOwner
        // Every node of the tree, breadth first.
        return generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten()
    }
}
