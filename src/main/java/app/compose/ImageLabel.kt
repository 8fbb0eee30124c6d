/*
 * Draws a text label with an optional image on any of its four sides. labeledTextContent widens
 * the text padding on each side that has an image and wraps each non-null image in imageLabel. It
 * then passes those images as slots to textWithSideSlots, which places start and end in a Row
 * around a Column of top, text and bottom. One shared onClick reports which image was tapped by
 * passing "start", "end", "top" or "bottom".
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import com.prilaria.appmodel.ImagePath

/**
 * Every image shares imageSize, colorFilter and imagePadding, and uses the label text as its
 * content description.
 */
@Composable
fun labeledTextContent(
    text: String,
    modifier: Modifier = Modifier,
    startImage: ImagePath? = null,
    endImage: ImagePath? = null,
    topImage: ImagePath? = null,
    bottomImage: ImagePath? = null,
    colorFilter: ColorFilter? = null,
    padding: PaddingValues? = null,
    imagePadding: PaddingValues? = null,
    imageSize: Dp = 24.dp,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    onClick: ((String) -> Unit)? = null
) {
    // remember is keyed on padding, layout direction and each image, so a change of any of them
    // recomputes the values.
    val layoutDirection = LocalLayoutDirection.current
    // Adds 4.dp of extra padding on every side that shows an image.
    val contentPadding = remember(padding, layoutDirection, startImage, topImage, endImage, bottomImage) {
        // Example: with padding of 8.dp on all sides and only startImage set, the result is start
        // 12.dp and top, end and bottom 8.dp each. With padding null and no images, every side is
        // 0.dp.
        PaddingValues(
            start = (padding?.calculateStartPadding(layoutDirection) ?: 0.dp) +
                (if (startImage != null) 4.dp else 0.dp),
            top = (padding?.calculateTopPadding() ?: 0.dp) +
                (if (topImage != null) 4.dp else 0.dp),
            end = (padding?.calculateEndPadding(layoutDirection) ?: 0.dp) +
                (if (endImage != null) 4.dp else 0.dp),
            bottom = (padding?.calculateBottomPadding() ?: 0.dp) +
                (if (bottomImage != null) 4.dp else 0.dp)
        )
    }
    // contentPadding reaches only the Text inside textWithSideSlots, so the extra 4.dp sits
    // between the text and its images rather than around the whole label.
    textWithSideSlots(
        text = text,
        modifier = modifier,
        start = {
            if (startImage != null) {
                // When onClick is null, the let yields null and the image gets no click handler.
                // Otherwise the caller's callback is wrapped so it receives this slot's side name.
                imageLabel(
                    path = startImage,
                    size = imageSize,
                    text = text,
                    colorFilter = colorFilter,
                    padding = imagePadding,
                    onClick = onClick?.let { callback -> { callback("start") } }
                )
            }
        },
        end = {
            if (endImage != null) {
                imageLabel(
                    path = endImage,
                    size = imageSize,
                    text = text,
                    colorFilter = colorFilter,
                    padding = imagePadding,
                    onClick = onClick?.let { callback -> { callback("end") } }
                )
            }
        },
        top = {
            if (topImage != null) {
                imageLabel(
                    path = topImage,
                    size = imageSize,
                    text = text,
                    colorFilter = colorFilter,
                    padding = imagePadding,
                    onClick = onClick?.let { callback -> { callback("top") } }
                )
            }
        },
        bottom = {
            if (bottomImage != null) {
                imageLabel(
                    path = bottomImage,
                    size = imageSize,
                    text = text,
                    colorFilter = colorFilter,
                    padding = imagePadding,
                    onClick = onClick?.let { callback -> { callback("bottom") } }
                )
            }
        },
        padding = contentPadding,
        color = color.takeOrElse { textStyle.color },
        textStyle = textStyle
    )
}

/**
 * Lays out start, then a column of top above the text above bottom, then end, all centred on both
 * axes; a null slot draws nothing.
 */
@Composable
fun textWithSideSlots(
    text: String,
    modifier: Modifier = Modifier,
    start: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
    top: (@Composable () -> Unit)? = null,
    padding: PaddingValues? = null,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    bottom: (@Composable () -> Unit)? = null
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // Start and end sit outside the Column, so they are centred against the full height of the
    // top, text and bottom stack.
    start?.invoke()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        top?.invoke()
        // The color is resolved again here, so Color.Unspecified falls back to textStyle.color
        // even when this function is called directly.
        Text(
            text = text,
            modifier = if (padding != null) Modifier.padding(padding) else Modifier,
            color = color.takeOrElse { textStyle.color },
            style = textStyle
        )
        bottom?.invoke()
    }
    end?.invoke()
}

/**
 * Fixes only the image height to size; padding and the click target are applied around it.
 */
@Composable
private fun imageLabel(
    path: ImagePath,
    size: Dp,
    modifier: Modifier = Modifier,
    text: String = "",
    colorFilter: ColorFilter? = null,
    padding: PaddingValues? = null,
    onClick: (() -> Unit)? = null
) {
    // The clickable modifier is chained before the padding, so the padded area also responds to
    // taps.
    val clickableModifier = if (onClick != null) {
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    // When no padding is given, the image gets a 4.dp gap on its bottom side only.
    showImage(
        path = path,
        contentDescription = text,
        modifier = clickableModifier.padding(padding ?: PaddingValues(bottom = 4.dp)).height(size),
        colorFilter = colorFilter
    )
}
