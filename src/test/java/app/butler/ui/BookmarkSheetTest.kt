package app.butler.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.butler.BookmarkSheetViewModel
import app.di2.DependencyProvider
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.butler.ui.model.BookmarkSheetBundle
import com.prilaria.butler.ui.model.Location
import com.prilaria.clickComposeText
import com.prilaria.composeTexts
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The butler chat's sheet of the user's saved places for the order's pickup (BookmarkSheet), over the dimmed chat. */
@RunWith(RobolectricTestRunner::class)
class BookmarkSheetTest {
    @get:Rule
    val api = ApiServer()

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host = controller.get().apply { setTheme(R.style.Theme_Prilaria) }

    @After
    fun close() {
        // the composition (and the window it opened) leaves with its view, so nothing of it runs on into later tests
        host.setContentView(android.view.View(host))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /** Frames run as the clock moves on (the list loads behind a shimmer) and replies come on OkHttp's threads: a minute at most. */
    private fun idleUntil(done: () -> Boolean) {
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView

    @Test
    fun theSavedPickupPlacesAreListedAndOneIsPickedOrANewOneAsked() {
        ScreenKit.online()
        (RuntimeEnvironment.getApplication() as PrilariaApp).getPrefs().putString("user_id", "u5")
        api.rest("""{"code":200,"message":"ok","bookmarks":{"pickup":[
            {"id":"b1","name":"Home","category":"home","latitude":24.7,"longitude":46.6,"address":"King Fahd Rd","sub_address":"","images":[]}]}}""")
        val viewModel = ViewModelProvider(host, DependencyProvider.createLocationFactory())[BookmarkSheetViewModel::class.java]
        var picked: Location? = null
        var askedNew = false
        host.setContentView(ComposeView(host).apply {
            setContent {
                BookmarkSheet(BookmarkSheetBundle(show = true, isPickup = true), null, viewModel, onDismiss = {},
                    onLocationSelected = { picked = it }, onAddNewClick = { askedNew = true })
            }
        })
        idleUntil { composeTexts(sheet()).contains("Home") }

        val shown = composeTexts(sheet())
        assertTrue(shown.toString(), shown.containsAll(listOf(host.getString(R.string.confirm_pick_up_location),
            host.getString(R.string.where_do_you_want_the_items_to_pick_from), "Home", host.getString(R.string.new_pick_up_location))))
        assertTrue(api.server.takeRequest().path!!.contains("order_type="))

        clickComposeText(sheet(), "Home")
        idleUntil { picked != null }
        assertEquals("b1", picked!!.id)
        assertEquals("b1", viewModel.selectedId)

        clickComposeText(sheet(), host.getString(R.string.new_pick_up_location))
        assertTrue(askedNew)
    }
}
