/*
 * Draws the round close drawable as an icon, with the content description "Close" and a fixed
 * tint.
 */
package addons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.prilaria.R

internal object CloseIconLambda {
    @Composable
    fun renderCloseIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_round_new),
            contentDescription = "Close",
            tint = Color.i(),
        )
    }
}
