/*
 * Renders the butler chat screen by switching on the view model's current uiState. Loading shows
 * only an animation, while Error, Chat and Welcome each wrap their content in showLocationScaffold
 * with a different pair of boolean flags. The error branch shows retry content and offers a switch
 * to manual ordering, which is reported before navigation happens. retryVisible is collected
 * lifecycle-aware, so it stops updating while the screen is below STARTED.
 */
package app.butler.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.Analytics
import app.butler.ButlerChatViewModel
import app.butler.ButlerScreenState
import app.di2.DependencyProvider
import butler.ui.showLocationScaffold
import com.prilaria.butler.ui.model.MenuActionType

@Composable
fun ButlerChatScreen(
    viewModel: ButlerChatViewModel,
    onCloseClick: () -> Unit,
    onLocationClick: () -> Unit,
    onMenuItemClick: (MenuActionType) -> Unit,
    onSwitchToManualOrderClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val retryVisible by viewModel.retryVisible.collectAsStateWithLifecycle()
    when (val state = uiState) {
        is ButlerScreenState.Loading -> {
            LoadingAnimation()
        }

        is ButlerScreenState.Error -> {
            // Error passes (true, false), Chat (true, true) and Welcome (false, true) as the two
            // scaffold flags; keep each pair tied to its state.
            showLocationScaffold(
                viewModel,
                true,
                false,
                onCloseClick,
                onLocationClick,
                onMenuItemClick
            ) { _, _ ->
                ButlerErrorContent(
                    retryVisible,
                    { viewModel.incrementInitFailureCount() },
                    {
                        // Both tracking calls run before onSwitchToManualOrderClick, so the event
                        // is reported even if the callback navigates away.
                        // "INTRO_ERROR".lowercase() sends "intro_error".
                        Analytics.getInstance().trackChatError(
                            "ai_chat_conversation_butler",
                            "ai_chat_intro_butler",
                            "INTRO_ERROR".lowercase(),
                            viewModel.sessionToken
                        );
                        DependencyProvider.socketClient
                            .trackSwitchToManualOrdering(
                                "ai_chat_conversation_butler",
                                "ai_chat_intro_butler",
                                "INTRO_ERROR".lowercase(),
                                viewModel.sessionToken
                            )
                        onSwitchToManualOrderClick()
                    })
            }
        }

        is ButlerScreenState.Chat -> {
            // The scaffold's second lambda argument is forwarded to the inner ButlerChatScreen
            // overload, unlike the other branches, which ignore it.
            showLocationScaffold(
                viewModel,
                true,
                true,
                onCloseClick,
                onLocationClick,
                onMenuItemClick,
                content = { _, scaffoldFlag ->
                    ButlerChatScreen(viewModel, scaffoldFlag, onSwitchToManualOrderClick)
                })
        }

        is ButlerScreenState.Welcome -> {
            showLocationScaffold(
                viewModel,
                false,
                true,
                onCloseClick,
                onLocationClick,
                onMenuItemClick,
                content = { _, _ ->
                    ButlerScreen(viewModel)
                })
        }
    }
}
