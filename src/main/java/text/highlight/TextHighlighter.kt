/*
 * Builds styled text that bolds the first case-insensitive match of a search term within the
 * input. Everything else is set in normal weight.
 */
package text.highlight

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import androidx.compose.ui.text.font.FontWeight

object TextHighlighter {

    fun buildHighlightedText(input: String, highlight: String): AnnotatedString {
        // Only the first match is found. For input "Hello World" and highlight "wor", startIndex
        // is 6.
        val startIndex = input.indexOf(highlight, ignoreCase = true)

        return buildAnnotatedString {
            // indexOf with an empty highlight returns 0, so the emptiness check is what sends an
            // empty term to the plain branch.
            if (startIndex != -1 && highlight.isNotEmpty()) {
                // Text before the highlight
                if (startIndex > 0) {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                        append(input.substring(0, startIndex))
                    }
                }

                // Highlighted text
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The text is taken from input, not highlight, so the original casing is kept:
                    // "Wor" in the example.
                    append(input.substring(startIndex, startIndex + highlight.length))
                }

                // Text after the highlight
                if (startIndex + highlight.length < input.length) {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                        append(input.substring(startIndex + highlight.length))
                    }
                }
            } else {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(input)
                }
            }
        }
    }
}
