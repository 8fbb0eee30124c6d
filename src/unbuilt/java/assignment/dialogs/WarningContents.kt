/*
 * Provides reusable Compose content for assignment dialogs. Two ColumnScope lambdas each draw one
 * fixed-size icon. The shift warning icon is tinted with the palette's warning colour, while the
 * assignment-ended icon keeps its drawable colours. progressContent has no receiver scope, so it
 * can be placed anywhere, and it layers its children over a full-size background.
 */
package assignment.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.compose.showImage
import app.ui3.getWarningColor
import app.ui3.palette
import com.prilaria.R
import com.prilaria.appmodel.ImagePath

object WarningContents {

    /**
     * Shows an icon 70 dp square with no tint.
     */
    val assignmentEndedContent: @Composable ColumnScope.() -> Unit = {
        showImage(
            imagePath = ImagePath.Resource(
                R.drawable.ic_info_blue
            ),
            contentDescription = "warning icon",
            modifier = Modifier.size(width = 70.dp, height = 70.dp),
        )
    }

    /**
     * Shows an icon 66 by 60 dp, tinted through a ColorFilter so it follows the palette's warning
     * colour.
     */
    val shiftWarningContent: @Composable ColumnScope.() -> Unit = {
        showImage(
            imagePath = ImagePath.Resource(
                R.drawable.ic_shift_warning
            ),
            contentDescription = "warning icon",
            modifier = Modifier.size(width = 66.dp, height = 60.dp),
            colorFilter = ColorFilter.tint(palette.getWarningColor()),
        )
    }

    /**
     * Fills all available space with a background and centres its children. The Box draws children
     * in order, so the spacer appears on top of showOnboardingDialog.
     */
    val progressContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(color = Color.c()),
            contentAlignment = Alignment.Center,
        ) {
            showOnboardingDialog {}
            // A 20 dp square is aligned to the centre of the Box, with its own background.
            Spacer(
                modifier = Modifier.size(width = 20.dp, height = 20.dp)
                    .background(color = Color.d()).align(Alignment.Center),
            )
        }
    }
}
