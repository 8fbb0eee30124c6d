/*
 * Collects composable content lambdas for an order-detail sheet: submit-style button labels, a
 * close view built from showDropOffSummary, and several slots that render nothing.
 */
package app.order.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaria.R
import theme.labelSubmitButton
import theme.onPrimaryActionColor

object SheetComposables {

    /**
     * Calls showDropOffSummary with fixed arguments: false, no third value and two no-op
     * callbacks, so any actions it exposes do nothing here.
     */
    val closeContent: @Composable () -> Unit = {
        showDropOffSummary(
            n30.a(),
            false,
            null,
            {},
            {}
        )
    }
    private val emptyContent: @Composable () -> Unit = {
        Surface(content = closeContent)
    }

    /**
     * These lambdas are empty and draw nothing when used as content.
     */
    val previewContent: @Composable () -> Unit = {}
    val dialogContent: @Composable () -> Unit = { }

    val confirmLabelContent: @Composable () -> Unit = {}

    /**
     * Both button labels share 6 dp vertical padding, the on-primary-action colour and the
     * submit-button style, differing only in their string resource.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(vertical = 6.dp),
            text = stringResource(id = R.string.i_understand_take_photo),
            color = MaterialTheme.colors.onPrimaryActionColor,
            style = MaterialTheme.typography.labelSubmitButton,
        )
    }

    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(vertical = 6.dp),
            text = stringResource(id = R.string.lbl_confirm),
            color = MaterialTheme.colors.onPrimaryActionColor,
            style = MaterialTheme.typography.labelSubmitButton
        )
    }
}
