/*
 * Provides one reusable composable lambda that renders a localized prompt as 16sp text at normal
 * weight, colored from the current Material theme colors.
 */
package app.butler.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.getMetallicSilverColor
import com.prilaria.R

/**
 * Holds the prebuilt composable that shows the "anything else to say" prompt
 */
object ButlerComposables {

    /**
     * This is stored as a value rather than a function, so callers pass it or invoke it. The
     * string and color are resolved on each invocation inside composition. FontWeight(400) is the
     * normal weight.
     */
    val content: @Composable () -> Unit =
        {
            Text(
                stringResource(R.string.anything_else_to_say),
                style = TextStyle(
                    color = MaterialTheme.colors.getMetallicSilverColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.sp,
                    lineHeight = 19.sp,
                )
            )
        }
}
