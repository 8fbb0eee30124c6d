package butler.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.prilaria.butler.ui.model.SuggestionItem

/** The butler's welcome suggestions (ButlerScreen): each a pill, wrapped in rows; a tap gives the item and its place. */
object SuggestionFlow {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderSuggestions(items: List<SuggestionItem>, onClick: (SuggestionItem, Int) -> Unit) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items.forEachIndexed { index, item ->
                androidx.compose.foundation.layout.Box(
                    Modifier.clip(RoundedCornerShape(12.dp)).clickable { onClick(item, index) }
                ) {
                    labelWithSubtitle(item.label, item.iconUrl)
                }
            }
        }
    }
}
