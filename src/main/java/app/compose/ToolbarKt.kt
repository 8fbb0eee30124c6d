/*
 * Builds a white, shadowed top bar with a leading icon slot, a centered title slot and a trailing
 * actions slot. Toolbar fills the slots with a tinted clickable image, optional title text and
 * caller-supplied actions. ToolbarLayout places each slot in a Box and hands it a Modifier
 * carrying that slot's alignment, padding and size.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.primaryAction
import app.ui3.titleLarge
import com.prilaria.R

/**
 * Each slot receives a Modifier it must apply itself. If a slot ignores it, that content loses its
 * alignment, edge padding and 24dp size.
 */
@Composable
private fun ToolbarLayout(
    title: @Composable (BoxScope.(Modifier) -> Unit),
    modifier: Modifier = Modifier,
    addStatusBarPadding: Boolean = true,
    elevation : Dp,
    navigationIcon: (@Composable (BoxScope.(Modifier) -> Unit))? = null,
    actions: (@Composable (BoxScope.(Modifier) -> Unit))? = null,
) {
    // Shadow and background come before padding, so the white fill covers the padded and inset
    // area. heightIn also sits before the padding, so the 60dp minimum includes the 8dp top and
    // bottom padding and any status bar inset.
    Box(
        modifier = modifier
            .shadow(elevation = elevation)
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .background(color = Color.White)
            .padding(top = 8.dp, bottom = 8.dp)
            .let {
                if (addStatusBarPadding) it.statusBarsPadding() else it
            },
    ) {
        // A null slot draws nothing on that side.
        navigationIcon?.invoke(
            this,
            Modifier
                .padding(start = 12.dp)
                .size(24.dp)
                .align(Alignment.CenterStart),
        )
        // The title is aligned to the center of the whole Box, independent of whether side slots
        // are present.
        title(Modifier.align(Alignment.Center))
        actions?.invoke(
            this,
            Modifier
                .padding(end = 14.dp)
                .size(24.dp)
                .align(Alignment.CenterEnd),
        )
    }
}

/**
 * Toolbar always passes non-null navigation and actions lambdas. The back image therefore always
 * shows, while the actions lambda only forwards when the caller supplied actions.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    navigationIcon: Int = R.drawable.ic_back_arrow_new,
    title: String? = null,
    elevation : Dp = 4.dp,
    actions: (@Composable (BoxScope.(Modifier) -> Unit))? = null,
    onBackClick: () -> Unit = {}
) {
    ToolbarLayout(
        title = { mod ->
            title?.let { title ->
                Text(
                    text = title,
                    modifier = mod,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )
            }
        },
        elevation = elevation,
        modifier = modifier,
        navigationIcon = { mod ->
            Image(
                painter = painterResource(navigationIcon),
                contentDescription = "back arrow",
                colorFilter = ColorFilter.tint(color = MaterialTheme.colors.primaryAction),
                modifier = mod.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White.copy(alpha = 0.4f)),
                    onClick = onBackClick
                )
            )
        },
        actions = { mod ->
            actions?.invoke(this, mod)
        }

    )
}
