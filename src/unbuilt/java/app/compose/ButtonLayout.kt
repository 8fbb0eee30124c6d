package app.compose

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A filled Material 3 button showing one line of text. */
@Composable
fun ButtonLayout(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textStyle: TextStyle = TextStyle.Default,
) {
    Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text = text, style = textStyle)
    }
}
