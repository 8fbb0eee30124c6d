/*
 * Holds the label shown inside the checkout button as a reusable RowScope lambda, so a Row-based
 * button slot can take it directly without any wrapper composable.
 */
package butler.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.butlerTextColorGreen
import com.prilaria.R

object CheckoutButtonContent {
    /**
     * Declared as a val, so one lambda instance is shared by every caller. The theme colour is
     * still read on each composition, because that read happens inside the lambda body.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        val textColor = MaterialTheme.colors.butlerTextColorGreen



        Text(
            text = stringResource(R.string.lbl_checkout),
            modifier = Modifier.padding(vertical = 6.dp),
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                lineHeight = 19.sp,
                textAlign = TextAlign.Center,
            )
        )
    }
}
