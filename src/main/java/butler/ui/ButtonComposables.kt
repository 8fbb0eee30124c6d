package butler.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaria.R

/**
 * Extracted content composable functions for butler AI buttons
 */
object ButtonComposables {

    /**
     * Apply button content
     */
    val applyButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lbl_apply),
            modifier = Modifier.padding(vertical = 6.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
            )
        )
    }

}
