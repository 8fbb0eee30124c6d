/*
 * Renders a circular action button in the primary action colours, with no inner padding and its
 * label taken from AnimatedFadeComposables.content; clicking runs the callback given at
 * construction.
 */
package app.order.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.onPrimaryActionColor
import theme.primaryActionColor

internal class AnimatedFadeContent(
    private val callback: (() -> Unit)?
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content block; a null callback leaves the button clickable but doing
     * nothing.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {

        Button(
            onClick = { callback?.invoke() },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primaryActionColor,
                contentColor = MaterialTheme.colors.onPrimaryActionColor
            ),
            contentPadding = PaddingValues(0.dp),
            content = AnimatedFadeComposables.content
        )
    }


}
