/*
 * Holds fixed composable lambdas. The top bar puts the shared content in a Surface. The content
 * stacks a progress button above an action banner, both with hard-coded text and empty actions.
 * The button lambda draws only the three-dots menu icon.
 */
package app.order.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prilaria.R

object PickupConfirmComposables {
    /**
     * contentLambda is read only when this lambda runs, after the object has finished
     * initializing, so declaring it later does not leave it unset here.
     */
    private val topBarLambda: @Composable () -> Unit = {
        Surface(content = contentLambda)
    }

    val contentLambda: @Composable () -> Unit = {
        Column(modifier = Modifier, Arrangement.Top, Alignment.Start) {
            // The unnamed true, true and 44 bind by position, so they follow ProgressButton's
            // parameter order.
            ProgressButton(
                title = "Confirm pickup",
                onClick = {},
                modifier = Modifier.padding(30.dp),
                true,
                true,
                44
            )
            ActionBanner(
                title = "Confirm pickup",
                subtitle = "make sure you submit all data.",
                true,
                true,
                onAction = {},
                modifier = Modifier.padding(30.dp),
                44
            )
        }
    }

    val buttonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_three_dots_menu),
            contentDescription = ""
        )
    }
}
