package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.butlerBackgroundGreen
import com.prilaria.R

/** The voice tooltip above the chat bar's microphone (LocationScaffold shows it until dismissVoiceTooltip). */
@Composable
fun Tooltip() {
    Text(
        text = stringResource(R.string.butler_voice_tooltip_text),
        modifier = Modifier
            .background(MaterialTheme.colors.butlerBackgroundGreen, RoundedCornerShape(8.dp))
            .padding(horizontal = 18.dp, vertical = 12.dp),
        style = MaterialTheme.typography.h5.copy(color = Color.White, fontWeight = FontWeight.Bold)
    )
}
