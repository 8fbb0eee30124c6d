package app.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui3.DavysGrey
import app.ui3.chipBackground
import app.ui3.chipText

/** A short value shown as a small rounded tag. */
@Composable
fun TagText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.chipBackground)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colors.DavysGrey,
        style = MaterialTheme.typography.chipText,
    )
}
