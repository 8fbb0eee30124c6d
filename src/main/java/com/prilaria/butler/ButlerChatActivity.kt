package com.prilaria.butler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.butler.ButlerChatViewModel
import app.butler.ButlerScreenState
import app.butler.ui.ButlerErrorContent
import app.butler.ui.ButlerScreen
import app.butler.ui.LoadingAnimation
import app.di2.DependencyProvider
import butler.ui.ChatMessage
import butler.ui.ExpiredOrderContent
import butler.ui.OrderSummaryCard
import butler.ui.ResolveLocationContent
import butler.ui.ServerErrorContent
import butler.ui.showChatMessage
import butler.ui.showLocationScaffold
import butler.ui.showTypingIndicator
import com.prilaria.butler.ui.model.BookmarkSheetSource
import com.prilaria.butler.ui.model.ClientMessage
import com.prilaria.butler.ui.model.LocationPickerSource
import com.prilaria.butler.ui.model.MenuActionType
import com.prilaria.butler.ui.model.ServerMessage
import com.prilaria.butler.ui.model.toChatMessage

/**
 * The Butler AI chat screen: hosts ButlerChatViewModel, started with the prompt the user picked
 * (RNNavigationBridge). Shows the loading animation while the session loads, then the welcome (no prompt) or the chat
 * above its input bar; a failed start shows the error with its try-again.
 */
class ButlerChatActivity : AppCompatActivity() {

    private lateinit var viewModel: ButlerChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getSerializableExtra(EXTRA_NAVIGATION_SOURCE) as? Analytics.NavigationSource
        viewModel = ViewModelProvider(
            this,
            DependencyProvider.createButlerChatFactory(navigationSource = source)
        )[ButlerChatViewModel::class.java]
        // The view model outlives a rotation; the prompt is sent once.
        if (savedInstanceState == null) {
            viewModel.init(intent.getStringExtra(EXTRA_PROMPT), intent.getIntExtra(EXTRA_POSITION, 0))
        }
        setContentView(ComposeView(this).apply {
            setContent {
                val state by viewModel.uiState.collectAsState()
                val retryVisible by viewModel.retryVisible.collectAsState()
                if (state == ButlerScreenState.Loading) {
                    LoadingAnimation()
                } else {
                    // as ButlerChatScreen places them: the welcome's header has no menu, the error has no input bar
                    showLocationScaffold(viewModel, state != ButlerScreenState.Welcome, state != ButlerScreenState.Error,
                        onCloseClick = { finish() },
                        onLocationClick = { viewModel.showBookmarkSheet(BookmarkSheetSource.MainLocationComponent) },
                        onMenuItemClick = { if (it == MenuActionType.START_NEW_CHAT) viewModel.restartChat() else finish() }) { _, _ ->
                        if (state == ButlerScreenState.Error) {
                            // a failed start: try again, or leave for the app's own ordering
                            ButlerErrorContent(retryVisible, { viewModel.incrementInitFailureCount() }, { finish() })
                        } else if (state == ButlerScreenState.Welcome) {
                            ButlerScreen(viewModel)
                        } else {
                            LazyColumn {
                                items(viewModel.messages) { message ->
                                    // as ButlerChatScreen's list shows them
                                    when (message) {
                                        is ServerMessage.Chat -> showChatMessage(message)
                                        is ClientMessage.Chat -> ChatMessage(message)
                                        is ServerMessage.Status -> showTypingIndicator(message)
                                        // a failed reply: send the last message again, or leave for the app's own ordering
                                        is ServerMessage.Error -> ServerErrorContent(message, viewModel, { finish() }, { viewModel.tryAgain() })
                                        is ServerMessage.ResolveLocation -> ResolveLocationContent(message,
                                            { viewModel.requestPickLocation(LocationPickerSource.ResolveLocationMessage(message.location)) },
                                            { type, location -> viewModel.sendConfirmation(ClientMessage.UpdateLocation(type, location)) },
                                            { viewModel.requestPickLocation(LocationPickerSource.ResolveLocationMessage(it)) })
                                        is ServerMessage.OrderSummary -> OrderSummaryCard(message,
                                            { viewModel.requestPickLocation(LocationPickerSource.OrderSummaryMessage(true, message.pickupLocation)) },
                                            { viewModel.requestPickLocation(LocationPickerSource.OrderSummaryMessage(false, message.deliveryLocation)) },
                                            { viewModel.sendCartUpdate(ClientMessage.UpdateCart(it)) },
                                            { viewModel.trackCheckout(it) }, {})
                                        is ClientMessage.AiSuggestionSelected -> ChatMessage(message.toChatMessage())
                                        // an order summary that a later message outdated
                                        is ServerMessage.ExpiredOrderSummary ->
                                            ExpiredOrderContent(message) { viewModel.restoreOrder(ClientMessage.RestoreOrder(it)) }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        private const val EXTRA_NAVIGATION_SOURCE = "navigation_source"
        private const val EXTRA_PROMPT = "prompt"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun createIntent(context: Context, source: Analytics.NavigationSource?, prompt: String?, position: Int): Intent =
            Intent(context, ButlerChatActivity::class.java)
                .putExtra(EXTRA_NAVIGATION_SOURCE, source)
                .putExtra(EXTRA_PROMPT, prompt)
                .putExtra(EXTRA_POSITION, position)
    }
}
