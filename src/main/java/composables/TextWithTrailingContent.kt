package composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text followed on its line by [trailingContent], which keeps its room when the text wraps. */
@Composable
fun TextWithTrailingContent(
    text: String,
    modifier: Modifier = Modifier,
    trailingContent: @Composable () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false).padding(contentPadding),
            color = color,
            style = style,
        )
        trailingContent()
    }
}
