/*
 * Shows the butler chat as a scrolling list of messages with an optional row of suggestion chips
 * below it, all driven by ButlerChatViewModel. The screen reads the view model's messages and
 * collects its suggestions as lifecycle-aware state, and two effects share one list state to keep
 * the newest message in view. buildMessageList picks a renderer for each message by its subtype
 * and routes the renderer's callbacks back to the view model. Some of those callbacks also report
 * the same event to both Analytics and the socket client before acting. buildSuggestionRow
 * forwards each chip tap with a position that counts from 1.
 */
package app.butler.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.Analytics
import app.butler.ButlerChatViewModel
import app.di2.DependencyProvider
import butler.ui.ChatMessage
import butler.ui.ExpiredOrderContent
import butler.ui.OrderSummaryCard
import butler.ui.ResolveLocationContent
import butler.ui.ServerErrorContent
import butler.ui.SuggestionChip
import butler.ui.showChatMessage
import butler.ui.showTypingIndicator
import com.prilaria.butler.ui.model.ButlerMessage
import com.prilaria.butler.ui.model.ClientMessage
import com.prilaria.butler.ui.model.LocationPickerSource
import com.prilaria.butler.ui.model.ServerMessage
import com.prilaria.butler.ui.model.SuggestionChipItem
import com.prilaria.butler.ui.model.toChatMessage
import kotlinx.coroutines.delay

/**
 * Within this screen, autoReply only changes scrolling behaviour, and onSwitchToManualOrderClick
 * is passed down to the error content and runs after its tracking calls.
 */
@Composable
fun ButlerChatScreen(
    viewModel: ButlerChatViewModel,
    autoReply: Boolean,
    onSwitchToManualOrderClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the value is an empty list until
    // the flow emits; the safe call further down shows the collected value can also be null.
    val suggestions by viewModel.suggestions.collectAsStateWithLifecycle(emptyList())
    // Messages are read directly rather than collected; the first scroll effect keys on the id of
    // the last element, so it restarts when the last message changes, such as on an append, but
    // not when an earlier message changes.
    val items = viewModel.messages
    // A single remembered list state is shared by the LazyColumn and both scroll effects, so each
    // effect moves the same list the user sees.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()


    // scroll whenever a new item is added
    LaunchedEffect(items.lastOrNull()?.id) {
        // The guard matters because lastIndex is -1 for an empty list; with 5 messages it is 4,
        // the newest bubble.
        if (items.isNotEmpty()) listState.animateScrollToItem(items.lastIndex)
    }

    // with auto reply on, scroll to the newest message after a short delay
    LaunchedEffect(autoReply) {
        // This effect restarts only when autoReply changes or first enters composition, so it does
        // nothing when the flag turns false; a change during the delay cancels the pending scroll.
        if (autoReply && items.isNotEmpty()) {
            delay(400)
            // lastIndex is read after the 400 ms wait, so messages appended during the wait are
            // included in the target.
            listState.animateScrollToItem(items.lastIndex)
        }
    }
    Column {
        // weight(1f) gives the list all the height the suggestion row leaves over, keeping the
        // chips pinned at the bottom.
        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .weight(1f),
            state = listState
        ) {
            buildMessageList(items, viewModel, onSwitchToManualOrderClick)
        }
        // The row is omitted entirely when suggestions are null or empty, which gives the list the
        // full height.
        suggestions?.let { buttons ->
            if (buttons.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    buildSuggestionRow(buttons, viewModel)
                }
            }
        }
    }
}


// ──────────────── MESSAGE LIST (in a LazyColumn) ────────────────

/**
 * Renders a list of [ButlerMessage]s into the given [LazyListScope] as chat bubbles, order summaries,
 * location prompts and status or error content.
 */
private fun LazyListScope.buildMessageList(
    list: List<ButlerMessage>,
    viewModel: ButlerChatViewModel,
    onSwitchToManualOrderClick: () -> Unit
) {
    // Items have no explicit key, so they are identified by position, and any message type not
    // matched below renders nothing. For order summaries and location prompts, each picker request
    // carries the location stored in that message; a branch selection carries the new location
    // instead. Confirming sends an UpdateLocation message, and cart edits are wrapped in
    // UpdateCart.
    itemsIndexed(list) { _, item ->
        when (item) {

            is ServerMessage.Chat -> showChatMessage(item)
            is ClientMessage.Chat -> ChatMessage(item)
            is ClientMessage.AiSuggestionSelected -> ChatMessage(item.toChatMessage())


            is ServerMessage.OrderSummary -> OrderSummaryCard(
                data = item,
                onPickupLocationClick = {
                    viewModel.requestPickLocation(
                        LocationPickerSource.OrderSummaryMessage(
                            isPickup = true,
                            location = item.pickupLocation
                        )
                    )
                },
                onDeliveryLocationClick = {
                    viewModel.requestPickLocation(
                        LocationPickerSource.OrderSummaryMessage(
                            isPickup = false,
                            location = item.deliveryLocation
                        )
                    )
                },
                onUpdateCart = {
                    viewModel.sendCartUpdate(
                        ClientMessage.UpdateCart(items = it)
                    )
                },
                onCheckOutClick = { order ->
                    viewModel.trackCheckout(orderSummary = order)
                },
                onEditClick = {
                    Analytics.getInstance().trackChatIntro(
                        "ai_chat_conversation_butler",
                        "ai_chat_intro_butler",
                        viewModel.messageCount,
                        viewModel.sessionToken
                    )

                    DependencyProvider.socketClient.trackOrderSummaryEdit(
                        "ai_chat_conversation_butler",
                        "ai_chat_intro_butler",
                        viewModel.messageCount,
                        viewModel.sessionToken
                    )
                }
            )

            is ServerMessage.ResolveLocation -> ResolveLocationContent(
                data = item,
                onLocationPickClick = {
                    Analytics.getInstance().trackResolveLocationTap(
                        "ai_chat_conversation_butler",
                        "ai_chat_intro_butler",
                        viewModel.sessionToken
                    )

                    DependencyProvider.socketClient.trackSelectOnMapLoaded(
                        "ai_chat_conversation_butler",
                        "ai_chat_intro_butler",
                        viewModel.sessionToken
                    )
                    viewModel.requestPickLocation(
                        LocationPickerSource.ResolveLocationMessage(location = item.location)
                    )
                },
                onConfirmLocationClick = { type, address ->
                    val clientMessage = ClientMessage.UpdateLocation(
                        locationType = type,
                        location = address
                    )
                    viewModel.sendConfirmation(
                        data = clientMessage
                    )
                },
                onSelectedBranchClick = { newLocation ->
                    viewModel.requestPickLocation(
                        LocationPickerSource.ResolveLocationMessage(location = newLocation)
                    )
                }
            )

            is ServerMessage.Status -> {
                // A Status message is shown only as a typing indicator; its own content is handed
                // to showTypingIndicator.
                showTypingIndicator(item)
            }

            is ServerMessage.Error -> {
                // Switching to manual ordering first reports the same lowercase "chat_error"
                // reason to Analytics and the socket client, and only then calls the screen's
                // callback; retry is delegated entirely to the view model.
                ServerErrorContent(
                    item,
                    viewModel,
                    onSwitchToManualOrderClick = {
                        Analytics.getInstance().trackChatError(
                            "ai_chat_conversation_butler",
                            "ai_chat_intro_butler",
                            "CHAT_ERROR".lowercase(),
                            viewModel.sessionToken
                        )

                        DependencyProvider.socketClient
                            .trackSwitchToManualOrdering(
                                "ai_chat_conversation_butler",
                                "ai_chat_intro_butler",
                                "CHAT_ERROR".lowercase(),
                                viewModel.sessionToken
                            )

                        onSwitchToManualOrderClick()
                    },
                    onTryAgainCLick = { viewModel.tryAgain() }
                )
            }

            is ServerMessage.ExpiredOrderSummary -> {
                // The id passed back by ExpiredOrderContent is sent as the version of a
                // RestoreOrder message.
                ExpiredOrderContent(
                    item,
                    onRestoreClick = {
                        viewModel.restoreOrder(ClientMessage.RestoreOrder(version = it))
                    }
                )
            }

            else -> {}
        }
    }
}


// ──────────────── SUGGESTION ROW (in a LazyRow) ────────────────

/**
 * Renders a list of [SuggestionChipItem]s into the given [LazyListScope], forwarding chip clicks to the view model.
 */
private fun LazyListScope.buildSuggestionRow(
    list: List<SuggestionChipItem>,
    viewModel: ButlerChatViewModel
) {
    // The chip receives the zero-based index, but the view model receives index + 1, so the third
    // chip reports position 3.
    itemsIndexed(list) { index, item ->
        SuggestionChip(
            data = item,
            index = index,
            onClick = {
                viewModel.onSuggestionChipClicked(item, index + 1)
            }
        )
    }
}
