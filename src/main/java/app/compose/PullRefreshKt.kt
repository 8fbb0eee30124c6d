/*
 * Wraps content in a Box that calls onRefresh when the user pulls down, and shows the Material
 * spinner while refreshing is true.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Refreshing is owned by the caller, so onRefresh must set it to true and later back to false
    // to show and hide the spinner.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier.pullRefresh(pullRefreshState)) {
        content()
        // It is placed after content so the indicator draws on top.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
