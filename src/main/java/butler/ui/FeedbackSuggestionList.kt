/*
 * Shows feedback suggestions as chips in a wrapping flow layout and reports the selected set after
 * each tap. A chip's onClick calls toggleSuggestion, which flips that item's isSelected flag in
 * place and then passes every item whose flag is now set to onFeedbackSuggestionsClick. The custom
 * Layout measures each chip and packs the chips into rows that fit the available width. It also
 * mirrors their positions for right-to-left layouts.
 */
package butler.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.prilaria.butler.ui.model.FeedbackSuggestionItem

@Composable
fun FeedbackSuggestionList(
    enabled: Boolean,
    feedbackSuggestions: List<FeedbackSuggestionItem>,
    modifier: Modifier = Modifier,
    onFeedbackSuggestionsClick: (List<FeedbackSuggestionItem>) -> Unit
) {
    // The copy is a new list holding the same item objects, so toggling a flag through it also
    // changes the caller's items.
    val feedbackItems = ArrayList<FeedbackSuggestionItem>()
    feedbackItems.addAll(feedbackSuggestions)
    val layoutDirection = LocalLayoutDirection.current
    Layout(
        content = {
            feedbackItems.forEachIndexed { index, item ->
                FeedbackSuggestionItem(
                    enabled = enabled,
                    feedbackItem = item,
                    onClick = {
                        toggleSuggestion(feedbackItems, index, onFeedbackSuggestionsClick)
                    }
                )
            }
        },
        modifier = modifier.fillMaxWidth()
    ) { measurables, constraints ->
        val spacingPx = 10.dp.roundToPx()
        val verticalSpacingPx = 10.dp.roundToPx()
        val isRtl = layoutDirection == LayoutDirection.Rtl

        // Measure all children
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0))
        }

        // Group placeables into rows
        val rows = mutableListOf<MutableList<Placeable>>()
        var currentRow = mutableListOf<Placeable>()
        var currentLineWidth = 0

        placeables.forEach { placeable ->
            val itemSpacing = if (currentRow.isEmpty()) 0 else spacingPx
            // A chip starts a new row only when the current row already holds a chip. Taking the
            // spacing as 10 px with a 300 px limit, widths 120, 120 and 80 give rows [120, 120]
            // (line width 250) and [80], because 250 + 80 + 10 = 340. A chip wider than the limit
            // sits alone in its own row.
            if (currentLineWidth + placeable.width + itemSpacing > constraints.maxWidth && currentRow.isNotEmpty()) {
                rows.add(currentRow)
                currentRow = mutableListOf()
                currentLineWidth = 0
            }
            currentRow.add(placeable)
            currentLineWidth += placeable.width + itemSpacing
        }
        if (currentRow.isNotEmpty()) {
            rows.add(currentRow)
        }

        // Calculate total height needed based on row heights
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // With no suggestions there are 0 rows, so the sum comes to minus one vertical spacing and
        // is clamped to 0.
        val totalHeight = (rowHeights.sum() + (rows.size - 1) * verticalSpacingPx).coerceAtLeast(0)

        // Layout the children based on rows
        layout(constraints.maxWidth, totalHeight) {
            var y = 0
            rows.forEachIndexed { rowIndex, row ->
                var x = if (isRtl) constraints.maxWidth else 0
                row.forEach { placeable ->
                    if (isRtl) {
                        x -= placeable.width
                        placeable.place(x, y)
                        x -= spacingPx
                    } else {
                        placeable.place(x, y)
                        x += placeable.width + spacingPx
                    }
                }
                y += rowHeights[rowIndex] + verticalSpacingPx
            }
        }
    }
}

private fun toggleSuggestion(
    feedbackItems: List<FeedbackSuggestionItem>,
    index: Int,
    onFeedbackSuggestionsClick: (List<FeedbackSuggestionItem>) -> Unit
) {
    // The flag is flipped on the shared item object, and the callback then receives the whole
    // filtered selection, not just the tapped item.
    feedbackItems[index].isSelected = !feedbackItems[index].isSelected

    // Get selected items
    val selectedSuggestions =
        feedbackItems.filter { it.isSelected }

    onFeedbackSuggestionsClick.invoke(selectedSuggestions)
}
