package com.prilaria.chat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.xmpp.ChatStatus
import app.xmpp.ChatStatusBroadcaster
import app.xmpp.DefaultExtensionValueExtractor
import app.xmpp.XmppChatTest
import app.xmpp.XmppConfigProvider
import android.content.Intent
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.bean.XmppDetails
import com.prilaria.idleUntil
import com.prilaria.ScreenKit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.order.buyer.OrderDetailAnswer
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import android.app.Activity
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.tapTheShownWord
import com.prilaria.touchShown
import org.robolectric.annotation.Config

/**
 * The order chat as BuyerOrderRouter opens it for a digital order: its messages, sending text, an order that can't load;
 * the other side typing, as the chat socket reports it (ChatStatusBroadcaster), shows the typing row with the typer's
 * picture (UserPicLoader).
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun open() = Robolectric.buildActivity(
        ChatActivity::class.java, ChatActivity.getIntentForOrderId(Screens17.app, "4711")
    ).setup().get().also { OrderDetailAnswer.awaitBound(it) }

    private fun RecyclerView.shown(): List<String> { measure(0, 0); layout(0, 0, 1080, 6000); return texts(this) }

    /** The text each message row holds in its content view. */
    private fun RecyclerView.messages(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 6000)
        return (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(R.id.tvContent)!!.text.toString() }
    }

    @Test
    fun theChatShowsTheOrdersMessagesAndSendsATypedOne() {
        Screens17.answer(api.server, "/graphql" to OrderDetailAnswer.json(), "/save_message" to """{"code":200,"message":"ok"}""")
        val chat = open()
        val query = api.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(query.body.readUtf8().contains("\"orderId\":\"4711\""))
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)!!
        for (i in 0 until 600) if (list.adapter == null) settle(100)
        assertEquals(listOf("On my way with your burgers"), list.messages())

        chat.findViewById<EditText>(R.id.etMessage)!!.setText("Thanks, see you")
        val send = chat.findViewById<ImageView>(R.id.ivSend)!!
        assertTrue("the send control shows a picture", send.drawable != null)
        touchShown(send)
        settle()
        val sent = generateSequence { api.server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path!!.contains("save_message") }
        assertEquals("/api/orders/4711/save_message", sent.path)
        assertTrue(sent.body.readUtf8().contains("txContent=Thanks%2C%20see%20you"))
        assertEquals(listOf("On my way with your burgers", "Thanks, see you"), list.messages())
        assertEquals("", chat.findViewById<EditText>(R.id.etMessage)!!.text.toString())
    }

    /** ChatHelper splits a menu update into a row per bullet on the main thread (Utils.runOnUiThread) and returns the rows. */
    @Test
    fun aMenuUpdateShowsARowPerItem() {
        val update = OrderDetailAnswer.message("m2", "U+2022 Burger x2\nU+2022 Fries", "c9").copy(type = app.graphql.input.MessageCategory.MENU_ITEM_UPDATE)
        Screens17.answer(api.server, "/graphql" to OrderDetailAnswer.json(OrderDetailAnswer.data(messages = listOf(update))))
        val list = open().findViewById<RecyclerView>(R.id.rvChat)!!
        for (i in 0 until 600) if (list.adapter == null) settle(100)
        assertTrue(list.shown().toString(), list.shown().containsAll(listOf("Burger x2", "Fries")))
    }

    /** A voice note whose file the server can't give (404): tapping play shows the loader, then the play button again. */
    @Test
    fun aVoiceNoteThatFailsToDownloadShowsItsPlayButtonAgain() {
        val note = OrderDetailAnswer.message("m2", "", "c9").copy(type = app.graphql.input.MessageCategory.AUDIO,
            mediaInfo = app.graphql.BuyerOrderDetailQuery.MediaInfo("""{"duration":"3"}""", api.server.url("/m2.wav").toString()))
        Screens17.answer(api.server, "/graphql" to OrderDetailAnswer.json(OrderDetailAnswer.data(messages = listOf(note))))
        val list = open().findViewById<RecyclerView>(R.id.rvChat)!!
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView }
        idleUntil { row() != null }
        touchShown(row()!!.findViewById(R.id.flPlayPause)!!)
        assertTrue(generateSequence { api.server.takeRequest(10, TimeUnit.SECONDS) }.any { it.path == "/m2.wav" })
        idleUntil { row()!!.findViewById<View>(R.id.pbAudioPlayer)!!.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.flPlayPause)!!.visibility)
        assertTrue(row()!!.findViewById<View>(R.id.pbAudioPlayer)!!.visibility != View.VISIBLE)
    }

    @Test
    fun anOrderThatCantLoadShowsTheServersMessage() {
        api.error("This order is not yours")
        val chat = open()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).contains("This order is not yours"))
        assertTrue(chat.findViewById<RecyclerView>(R.id.rvChat)!!.adapter == null || chat.findViewById<RecyclerView>(R.id.rvChat)!!.adapter!!.itemCount == 0)
    }

    @Test
    fun theOptionMenuOffersAPhotoOrALocationAndSharingOpensThePicker() {
        Screens17.answer(api.server, "/graphql" to OrderDetailAnswer.json())
        val chat = open()
        Screens17.allowTap()
        chat.findViewById<View>(R.id.ivMoreAction)!!.performClick()
        settle()
        val menu = chat.supportFragmentManager.findFragmentByTag("ChatHelper") as ChatOptionMenuDialogFragment
        val options = menu.requireView().findViewById<RecyclerView>(R.id.rvOptions)!!
        assertEquals(listOf(chat.getString(R.string.menu_choose_photo), chat.getString(R.string.menu_share_location)),
            options.shown().filter { it.isNotEmpty() })
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertFalse(menu.isAdded)
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(com.prilaria.location.SelectLocationActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun cancellingTheOptionMenuStartsNothing() {
        Screens17.answer(api.server, "/graphql" to OrderDetailAnswer.json())
        val chat = open()
        Screens17.allowTap()
        chat.findViewById<View>(R.id.ivMoreAction)!!.performClick()
        settle()
        val menu = chat.supportFragmentManager.findFragmentByTag("ChatHelper") as ChatOptionMenuDialogFragment
        menu.requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        settle()
        assertFalse(menu.isAdded)
        assertNull(shadowOf(chat).nextStartedActivity)
    }

    @Test
    fun theCourierTypingShowsTheTypingRowWithHisPicture() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val base = OrderDetailAnswer.data()
        val details = base.order!!.details!!
        val withPicture = base.copy(order = base.order!!.copy(details = details.copy(courier = details.courier!!.copy(profilePic = api.server.url("/khalid.png").toString()))))
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("khalid.png") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
                request.path!!.contains("/graphql") -> MockResponse().setBody(OrderDetailAnswer.json(withPicture))
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        val controller = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.getIntentForOrderId(Screens17.app, "4711")).setup()
        val chat = controller.get()
        ScreenKit.awaitMain { chat.findViewById<RecyclerView>(R.id.rvChat)!!.adapter }
        val typingRow = chat.findViewById<View>(R.id.llTyping)!!
        assertEquals(View.GONE, typingRow.visibility)

        ChatStatusBroadcaster(DefaultExtensionValueExtractor()).broadcastStatus(ChatStatus.COMPOSING)
        val picture = chat.findViewById<ImageView>(R.id.ivTypingPic)!!
        ScreenKit.awaitMain { (picture.drawable as? BitmapDrawable)?.bitmap }
        assertEquals(View.VISIBLE, typingRow.visibility)
        assertTrue(generateSequence { api.server.takeRequest(1, TimeUnit.SECONDS) }.any { it.path == "/khalid.png" })
        controller.pause().stop().destroy()
    }

    /**
     * A digital order's chat as a push's tap opens it from home: over home's XMPP connection (XmppChatTest's server),
     * the courier's message for this order shows, and one for another order does not.
     */
    @Test
    fun anXmppMessageShowsInItsOrdersChatOnly() {
        Thread.sleep(10_000) // as in XmppChatTest: an earlier test's app drops the chat 10 s after going to the background
        val xmpp = XmppChatTest.ChatServer()
        var opened: org.robolectric.android.controller.ActivityController<HomeActivity>? = null
        try {
            Screens17.signedInOnline("42")
            Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1"); getPrefs().edit().putBoolean("xmpp_registered", true).commit() }
            XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", xmpp.socket.localPort.toString(), false))
            HomeActivity.isVisible = true
            Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json())
            val tap = Intent(Screens17.app, HomeActivity::class.java).putExtra(AppConstants.orderIdKey, "4711")
                .putExtra(AppConstants.isDigitalKey, "true").putExtra("call_from", Screens17.app.getString(R.string.lbl_push_notification))
            opened = Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
            val home = opened.get()
            idleUntil { Screens17.app.messageManager.isAuthenticated() }
            val list = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
                .findViewById<RecyclerView>(R.id.rvChat)!!
            idleUntil { list.adapter != null }
            for (order in listOf("4712", "4711")) xmpp.send("<message type='chat' from='c9@chat.test/phone' to='42@chat.test/Android' id='m$order'>" +
                "<body>{\"id\":\"m$order\",\"vMessageId\":\"170000$order\",\"iToOrderID\":\"$order\",\"iFromUserId\":\"c9\",\"txContent\":\"For $order\",\"vType\":\"text\"}</body></message>")
            idleUntil { "For 4711" in list.messages() }
            settle()
            assertEquals(listOf("On my way with your burgers", "For 4711"), list.messages())
        } finally {
            Screens17.app.messageManager.disconnect(); HomeActivity.isVisible = null; xmpp.close()
            opened?.pause()?.stop()?.destroy() // home's tab listens for the network; a home left open would answer the next test's
        }
    }

    /**
     * The buyer's chat as a push's tap opens it from home, over home's XMPP connection: the menu's Share location opens
     * the picker, whose saved place comes back to the chat; its bubble shows, save_message files it as a location and,
     * once filed, the courier gets it over XMPP.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp", shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"])
    fun aPlaceTheBuyerSharesIsFiledAsALocationAndSentOverXmpp() {
        Thread.sleep(10_000) // as in XmppChatTest: an earlier test's app drops the chat 10 s after going to the background
        val xmpp = XmppChatTest.ChatServer()
        var opened: org.robolectric.android.controller.ActivityController<HomeActivity>? = null
        try {
            Screens17.signedInOnline("42")
            Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1"); saveString("current_lat", "24.7136")
                saveString("current_long", "46.6753"); getPrefs().edit().putBoolean("xmpp_registered", true).commit() }
            XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", xmpp.socket.localPort.toString(), false))
            HomeActivity.isVisible = true
            val base = OrderDetailAnswer.data()
            val buyersOrder = base.copy(order = base.order!!.copy(details = base.order!!.details!!.copy(buyer = base.order!!.details!!.buyer!!.copy(id = "42"))))
            Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(buyersOrder), "/save_message" to """{"code":200,"message":"ok"}""",
                "check_discount_options" to """{"code":200,"bookmarks":{"dropoff":[{"id":"b1","name":"Home","latitude":24.71,"longitude":46.67,
                    "address":"Olaya St, Riyadh","full_address":"Olaya St, Riyadh 12211"}]}}""")
            val tap = Intent(Screens17.app, HomeActivity::class.java).putExtra(AppConstants.orderIdKey, "4711")
                .putExtra(AppConstants.isDigitalKey, "true").putExtra("call_from", Screens17.app.getString(R.string.lbl_push_notification))
            opened = Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
            idleUntil { Screens17.app.messageManager.isAuthenticated() }
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(opened.get()).nextStartedActivity).setup().get()
            val list = chat.findViewById<RecyclerView>(R.id.rvChat)!!
            idleUntil { list.adapter != null }

            touchShown(chat.findViewById(R.id.ivMoreAction)!!)
            idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { com.prilaria.shownWord(it, chat.getString(R.string.menu_share_location)) } != null }
            tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, chat.getString(R.string.menu_share_location))
            val asked = shadowOf(chat).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, asked.intent).setup().get()
            touchShown(picker.findViewById(R.id.llSavedLocations)!!)
            idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { com.prilaria.shownWord(it, "Home") } != null }
            tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "Home")
            tapTheShownWord(picker.window.decorView, chat.getString(R.string.lbl_use_selected_location))
            assertTrue(picker.isFinishing)
            shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

            val filed = generateSequence { api.server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path!!.contains("save_message") }
            val form = java.net.URLDecoder.decode(filed.body.readUtf8(), "UTF-8").split('&')
            assertTrue(form.toString(), form.containsAll(listOf("vType=location", "txContent=24.71,46.67", "iAddress=Home\nOlaya St, Riyadh", "iToUserId=c9")))
            assertEquals(2, list.adapter!!.itemCount) // the courier's message and the shared place's bubble
            // the filed answer reaches the main thread, which then sends the message to the courier
            val toCourier = { xmpp.messages.filter { "to='c9@chat.test'" in it && "type='chat'" in it } }
            idleUntil { toCourier().isNotEmpty() }
            assertTrue(xmpp.messages.toString(), toCourier().single().let { "Olaya St, Riyadh" in it && "location" in it })
        } finally {
            Screens17.app.messageManager.disconnect(); HomeActivity.isVisible = null; xmpp.close()
            opened?.pause()?.stop()?.destroy()
        }
    }

    /**
     * The buyer's chat as a push's tap opens it from home, over home's XMPP connection, with save_message answered
     * without no_chat_in_order: the chat stays open and each typed message, once filed, goes to the courier over XMPP.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun everyTypedMessageGoesOverXmppWhenTheSaveAnswerLacksNoChatInOrder() {
        Thread.sleep(10_000) // as in XmppChatTest: an earlier test's app drops the chat 10 s after going to the background
        val xmpp = XmppChatTest.ChatServer()
        var opened: org.robolectric.android.controller.ActivityController<HomeActivity>? = null
        try {
            Screens17.signedInOnline("42")
            Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1"); getPrefs().edit().putBoolean("xmpp_registered", true).commit() }
            XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", xmpp.socket.localPort.toString(), false))
            HomeActivity.isVisible = true
            val base = OrderDetailAnswer.data()
            val buyersOrder = base.copy(order = base.order!!.copy(details = base.order!!.details!!.copy(buyer = base.order!!.details!!.buyer!!.copy(id = "42"))))
            Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(buyersOrder), "/save_message" to """{"code":200,"message":"ok"}""")
            val tap = Intent(Screens17.app, HomeActivity::class.java).putExtra(AppConstants.orderIdKey, "4711")
                .putExtra(AppConstants.isDigitalKey, "true").putExtra("call_from", Screens17.app.getString(R.string.lbl_push_notification))
            opened = Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
            idleUntil { Screens17.app.messageManager.isAuthenticated() }
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(opened.get()).nextStartedActivity).setup().get()
            idleUntil { chat.findViewById<RecyclerView>(R.id.rvChat)!!.adapter != null }

            val toCourier = { xmpp.messages.filter { "to='c9@chat.test'" in it && "<body>" in it } }
            val typed = listOf("Thanks, see you", "I am at the gate")
            typed.forEachIndexed { i, text ->
                // ChatHelper ids a message by the second it is sent in; a real second apart, the two sends never share one
                if (i > 0) Thread.sleep(1_000)
                val field = chat.findViewById<EditText>(R.id.etMessage)!!
                touchShown(field)
                field.setText(text)
                touchShown(chat.findViewById(R.id.ivSend)!!)
                idleUntil { toCourier().size == i + 1 }
            }
            assertEquals(xmpp.messages.toString(), typed, toCourier().map { it.substringAfter("\"txContent\":\"").substringBefore('"') })
        } finally {
            Screens17.app.messageManager.disconnect(); HomeActivity.isVisible = null; xmpp.close()
            opened?.pause()?.stop()?.destroy()
        }
    }
}
