/*
 * Draws a callout bubble with an upward arrow that points at the screen position given by
 * targetOffset. The bubble holds a title, a close icon, a description and one action button. The
 * target position is animated with a spring, and the whole bubble and its arrow both read that
 * same animated value in their offset lambdas, so they move together. The bubble's measured size
 * is fed back through onSizeChanged into state that is used to center it. Clicks on the close icon
 * and on the button go straight to the two callbacks.
 */
package components

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.prilaria.R
import app.compose.Button
import app.ui3.accentColor
import app.ui3.actionStyle
import app.ui3.labelRegular
import app.ui3.onAccentColor
import app.ui3.shadowColor
import app.ui3.sheetTitle

@Composable
fun Tooltip(
    title: String,
    description: String,
    buttonText: String,
    targetOffset: Offset,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Supplies the screen width in dp, which is the bound for both horizontal clamps below.
    val configuration = LocalConfiguration.current

    // Holds the Column's last measured size. It starts at zero, so until the first measurement is
    // reported the bubble's left edge sits at the target x instead of being centered.
    var tooltipSize by remember { mutableStateOf(IntSize.Zero) }

    // When targetOffset changes, a damping ratio below 1 lets the bubble overshoot slightly before
    // it settles.
    val animatedOffset by animateOffsetAsState(
        targetValue = targetOffset,
        animationSpec = spring(dampingRatio = 0.75f),
        label = "tooltip target offset",
    )
    // Read here because the Canvas draw lambda below is not composable and cannot read
    // MaterialTheme. This keeps the arrow the same color as the bubble surface.
    val color = MaterialTheme.colors.surface

    // For example, a target x of 300px with a width of 400px gives a left edge of 300 - 200 = 100.
    // A target x of 50 gives -150, which is clamped to 0.
    Column(
        modifier = modifier
            .onSizeChanged { tooltipSize = it }
            .offset {
                // Centers the bubble under the target, kept within the screen width
                IntOffset(
                    x = (animatedOffset.x - tooltipSize.width / 2)
                        .coerceAtLeast(0f)
                        .coerceAtMost(configuration.screenWidthDp.dp.toPx())
                        .toInt(),
                    y = animatedOffset.y.toInt(),
                )
            }
    ) {
        // The arrow x is the target x minus the bubble's left edge (clamped at 0 the same way),
        // minus half the arrow width. At 1px per dp, a target of 300 with a left edge of 100 gives
        // 193. A target of 5 gives -2, which is raised to 10.
        Canvas(
            modifier = Modifier
                .size(width = 14.dp, height = 6.dp)
                .offset {
                    // Horizontal position of the arrow, kept 10dp away from the screen edges
                    IntOffset(
                        x = (animatedOffset.x - (animatedOffset.x - tooltipSize.width / 2).coerceAtLeast(0f) - 7.dp.toPx())
                            .coerceAtLeast(10.dp.toPx())
                            .coerceAtMost((configuration.screenWidthDp - 10).dp.toPx())
                            .toInt(),
                        y = 0,
                    )
                }
        ) {
            // The tip is at the top center (7dp, 0) and the base runs along the bottom edge, so
            // the triangle fills the 14×6dp canvas.
            val arrow = Path().apply {
                // Up triangle
                moveTo(x = 7.dp.toPx(), y = 0f)
                lineTo(x = 14.dp.toPx(), y = 6.dp.toPx())
                lineTo(x = 0f, y = 6.dp.toPx())
                lineTo(x = 7.dp.toPx(), y = 0f)
                close()
            }
            drawPath(arrow, color)
        }
        // The clip comes before the background so the fill is rounded. The padding comes after the
        // background so the content is inset inside the colored area.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colors.shadowColor,
                    spotColor = MaterialTheme.colors.shadowColor,
                )
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colors.surface)
                .padding(12.dp)
        ) {
            val (titleRef, descRef, closeRef, buttonRef) = createRefs()

            Text(
                text = title,
                style = MaterialTheme.typography.sheetTitle,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Both sides are linked, so the title is placed between the parent start and
                    // the close icon, with a 5dp gap before the icon.
                    end.linkTo(closeRef.start, margin = 5.dp)
                },
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close_new),
                contentDescription = "",
                tint = MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onCloseClicked)
                    .padding(6.dp)
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
            )
            Text(
                text = description,
                style = MaterialTheme.typography.labelRegular,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.constrainAs(descRef) {
                    // The description is left-aligned 12dp below the title and has no end
                    // constraint.
                    top.linkTo(titleRef.bottom, margin = 12.dp)
                    start.linkTo(parent.start)
                },
            )
            Button(
                onClick = onButtonClicked,
                text = buttonText,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.accentColor,
                    contentColor = MaterialTheme.colors.onAccentColor,
                ),
                shape = RoundedCornerShape(50.dp),
                textStyle = MaterialTheme.typography.actionStyle,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 1.dp),
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(buttonRef) {
                        // The button is the lowest item, so its bottom plus the 12dp padding sets
                        // the bubble's wrapped height.
                        top.linkTo(descRef.bottom, margin = 12.dp)
                        start.linkTo(parent.start)
                    },
            )
        }
    }
}
