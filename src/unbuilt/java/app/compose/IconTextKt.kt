package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaria.appmodel.ImagePath

/**
 * Text with optional icons before, after and above it. A click on an icon calls [onIconClick]
 * when one is given.
 */
@Composable
fun IconText(
    text: String,
    modifier: Modifier = Modifier,
    startIcon: ImagePath? = null,
    endIcon: ImagePath? = null,
    topIcon: ImagePath? = null,
    iconSize: Dp = 20.dp,
    iconPadding: PaddingValues = PaddingValues(horizontal = 4.dp),
    iconColorFilter: ColorFilter? = null,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    onIconClick: (() -> Unit)? = null,
) {
    @Composable
    fun icon(path: ImagePath) {
        val click = if (onIconClick != null) Modifier.clickable { onIconClick() } else Modifier
        Image(
            imageRes = path,
            contentDescription = null,
            modifier = click.padding(iconPadding).size(iconSize),
            colorFilter = iconColorFilter,
        )
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        topIcon?.let { icon(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            startIcon?.let { icon(it) }
            Text(text = text, color = color, style = style)
            endIcon?.let { icon(it) }
        }
    }
}
