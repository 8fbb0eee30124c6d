/*
 * Keeps a sub-order status and two callbacks so a drop-off photo section can be rendered later
 * from this object. The status's confirm photo and availability flag go straight into the section.
 */
package app.order.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui.SubOrderUiStatus
import com.prilaria.appmodel.ImagePath

class AnimatedImageContentLambda(private val status: SubOrderUiStatus,
    private val onChange: (ImagePath) -> Unit, private val onClick: () -> Unit) {
    @Composable
    public fun renderImage() {
        // Padding is 16dp at each side and 8dp on top, with none below.
        DropOffPhotoSection(photo = status.dropOffConfirmPhoto,
            isEnabled = status.isStatusAvailable,
            onChange = onChange,
            onClick = onClick,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp))
    }
}
