/*
 * Wraps the Material button with defaults drawn from the app theme: the primaryAction background,
 * onPrimaryAction content colour, the small shape and the labelSubmitButton text style. Callers
 * pass either a composable slot or a plain string, and the wrapper turns that choice into the
 * single content lambda the Material button takes. When no interaction source is given, one is
 * remembered per call site, so it survives recomposition.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui3.labelSubmitButton
import app.ui3.onPrimaryAction
import app.ui3.primaryAction

// Material button that shows [content] when given, otherwise [text] styled with [textStyle].
// enabled, interactionSource and border are passed on to the Material button.
@Composable
fun Button(
    onClick: () -> Unit,
    text: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primaryAction,
        contentColor = MaterialTheme.colors.onPrimaryAction,
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: (@Composable RowScope.() -> Unit)? = null,
    textStyle: TextStyle = MaterialTheme.typography.labelSubmitButton
) {
    // The slot checks content first, so content wins when both it and text are set, and textStyle
    // then has no effect. When both are null, the button draws with an empty row. The 6dp vertical
    // padding on the text is added on top of contentPadding.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            if (content != null) content()
            else if (text != null) Text(
                text = text,
                modifier = Modifier.padding(vertical = 6.dp),
                style = textStyle
            )
        }
    )
}
