/*
 * Builds the Compose UI for two banners that send the user to the app's store page.
 * PersistentBanner is a compact card: a ConstraintLayout with a canvas-drawn shape, a top-end
 * image, a title and a small download button, all clipped to one rounded outline. TakeoverBanner
 * is a centred column with a logo, title, description, a full-width download button and a text
 * link that opens the switch-user-mode dialog. Both banners share DownloadButton, which opens the
 * store page on click. setBannerContent lets view-based code host TakeoverBanner inside a
 * ComposeView wrapped in ThemedSurface.
 */
@file:JvmName("TakeoverBannerKt")

package app.availability

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.AppUtils
import androidx.compose.material.Button
import app.common.Utils
import app.compose.labeledTextContent
import app.compose.showImage
import app.dialog.SwitchUserModeHelper
import app.ui3.cultured
import app.ui3.green50
import app.ui3.greySecondary
import app.ui3.headlineSmall
import app.ui3.labelMedium
import app.ui3.platinum
import app.ui3.ThemedSurface
import app.ui3.titleSmall

// region components
@Composable
private fun Spinner(
    color: Color = MaterialTheme.colors.green50,
    modifier: Modifier = Modifier
) {
    // Draws a thick half-ring and a solid disc that share one centre, on a fixed 180x130dp canvas.
    // Several coordinates fall outside the canvas, so parts of the shape extend past its bounds.
    Canvas(
        modifier = modifier.size(180.dp, 130.dp),
        onDraw = fun DrawScope.() {
            // The disc's radius is 78dp, smaller than the arc's 125dp radius, which leaves a gap
            // between the disc and the ring.
            val radius = 156.dp.toPx() / 2
            val rectWidth = 250.dp.toPx()
            val strokeWidth = 30.dp.toPx()

            val left = 15.dp.toPx()
            // Places the arc's 250dp bounding square so that its centre lies at the canvas
            // mid-height. With a 130dp canvas, top = 65 - 125 = -60dp.
            val top = (size.height / 2) - 125.dp.toPx()

            // The arc's centre is (15 + 125, -60 + 125) = (140dp, 65dp), which matches the disc
            // centre below. Starting at 270° (the top) and sweeping -180° traces the left half of
            // the circle. The 30dp stroke is centred on the path, so its outer edge reaches x = 15
            // - 15 = 0.
            drawArc(
                color = color,
                startAngle = 270f,
                sweepAngle = -180f,
                useCenter = false,
                topLeft = Offset(left, top),
                size = Size(rectWidth, rectWidth),
                style = Stroke(
                    width = strokeWidth,
                )
            )

            /**circle**/
            drawCircle(
                color = color,
                radius = radius,
                center = Offset(140.dp.toPx(), size.height / 2)
            )
        }
    )
}

/**
 * Shared by both banners. path may be null, which TakeoverBanner uses to show the label without a
 * start image.
 */
@Composable
private fun DownloadButton(
    path: ImagePath?,
    textStyle: TextStyle = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    modifier: Modifier = Modifier
) {
    // The context is read here during composition because the onClick lambda runs outside
    // composition, where LocalContext cannot be read.
    val context: Context = LocalContext.current
    Button(
        onClick = {
            AppUtils.openStorePage(context)
        },
        modifier = modifier,
        shape = RoundedCornerShape(25.dp),
        contentPadding = contentPadding
    ) {
        // Icon tint and text colour both use onPrimary so they contrast with the Button's default
        // primary background.
        labeledTextContent(
            text = stringResource(R.string.download_now),
            startImage = path,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
            padding = PaddingValues(0.dp),
            imageSize = 12.dp,
            color = MaterialTheme.colors.onPrimary,
            textStyle = textStyle
        )
    }
}
// endregion

// region Composable
@Composable
fun PersistentBanner(
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.greySecondary,
                shape = RoundedCornerShape(15.dp)
            )
            .background(MaterialTheme.colors.cultured)
    ) {
        // The reference named rightArrow is attached to the download button, not to a separate
        // arrow.
        val (spinner, title, icon, rightArrow) = createRefs()
        Spinner(
            modifier = Modifier.constrainAs(spinner) {
                top.linkTo(parent.top)
            }
        )
        // The image is pinned to the top-end corner. The 10dp offset is applied after constrainAs,
        // so it shifts only where the image is drawn, pushing it toward the clipped edge without
        // moving the constraints other items link to.
        showImage(
            path = ImagePath.Resource(R.drawable.mraseel_take_away_banner_icon),
            contentDescription = "",
            modifier = Modifier
                .size(width = 183.dp, height = 122.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .offset(
                    x = 10.dp
                )
        )

        Text(
            text = stringResource(R.string.mraseel_persistent_banner_title),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start, margin = 28.dp)
                bottom.linkTo(parent.bottom, margin = 18.dp)
                // The title's top is linked to the bottom of the 122dp image, and its bottom sits
                // 18dp above the parent. With fillToConstraints, its height is whatever gap
                // remains below the image.
                top.linkTo(icon.bottom)
                height = Dimension.fillToConstraints
            },
            color = Color.White,
            style = MaterialTheme.typography.titleSmall.copy(fontSize = 14.sp),
        )
        // The button starts 8dp after the title's end and shares the title's 18dp bottom margin,
        // so the two sit on the same bottom line. The button has no top constraint.
        DownloadButton(
            path = ImagePath.Resource(R.drawable.ic_arrow_right),
            modifier = Modifier.constrainAs(rightArrow) {
                start.linkTo(title.end, margin = 8.dp)
                bottom.linkTo(parent.bottom, margin = 18.dp)
            }
        )
    }
}

@Composable
fun TakeoverBanner(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colors.platinum,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's top padding is applied before size, so it adds 24dp above the 99dp image
        // rather than shrinking it.
        showImage(
            path = ImagePath.Resource(R.drawable.mraseel_logo),
            contentDescription = "Courier app logo",
            modifier = Modifier
                .padding(top = 24.dp)
                .size(99.dp)
        )

        Text(
            text = stringResource(R.string.mraseel_takeover_banner_title),
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )

        Text(
            text = stringResource(R.string.mraseel_takeover_banner_description),
            modifier = Modifier.padding(top = 16.dp),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
        )

        // Passing a null path drops the start image. The larger headline style and 14dp vertical
        // padding make this the main full-width call to action.
        DownloadButton(
            path = null,
            textStyle = MaterialTheme.typography.headlineSmall,
            contentPadding = PaddingValues(vertical = 14.dp),
            modifier = Modifier
                .padding(top = 30.dp, bottom = 14.dp)
                .fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.switch_to_buyer_mode),
            modifier = Modifier
                .clickable(interactionSource = null, indication = null) {
                    // A new helper is built on every tap, using the context captured during
                    // composition.
                    val switchHelper = SwitchUserModeHelper(
                        context, Utils(context)
                    )

                    switchHelper.buildModeDialog()
                }
                .padding(bottom = 18.dp),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
// endregion

fun setBannerContent(composeView: ComposeView) {
    // ThemedSurface wraps the banner so that the MaterialTheme colours and typography it reads are
    // provided inside this ComposeView.
    composeView.setContent { ThemedSurface { TakeoverBanner() } }
}
