/*
 * Holds the label row for a "view" button: the localized view text followed by a right-arrow icon.
 */
package app.order.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaria.R
import theme.labelViewButton

object ButtonComposables {


    /**
     * Typed as a RowScope lambda so it can be passed as a Button content slot; the icon is 16 dp
     * square with 4 dp start padding to separate it from the text.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.view),
            style = MaterialTheme.typography.labelViewButton
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "view",
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp)
        )
    }


}
