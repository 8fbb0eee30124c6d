package app.order.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui3.secondaryTextColor
import app.ui3.sheetTitle

/**
 * The order screen's toolbar: back leaves the screen; a notes button shows only when
 * [onNotesClick] is given.
 */
@Composable
fun TopBar(title: String, onNotesClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    app.compose.Toolbar(
        modifier = modifier,
        title = title,
        actions = onNotesClick?.let { onClick ->
            { actionModifier ->
                IconButton(onClick = onClick, modifier = actionModifier) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
        },
        onBackClick = { (context as? AppCompatActivity)?.onBackPressed() }
    )
}

/** A sheet showing the order's notes under a title. */
@Composable
fun NotesBottomSheet(title: String, notes: String, onDismiss: () -> Unit) {
    BottomSheet(onDismiss = onDismiss) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.sheetTitle)
            Text(
                text = notes,
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colors.secondaryTextColor
            )
        }
    }
}
