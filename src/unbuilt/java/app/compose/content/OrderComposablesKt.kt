/*
 * Builds a card row for an order with Compose: a left column holding a round logo with a pill
 * label over it and an optional colored badge, and a right column of stacked text lines.
 * showOrderCard is the entry point and calls showLogoLabel and showBadgeText. showCaptionText is a
 * separate pill-style caption that the card does not use. All colors and text styles are read from
 * MaterialTheme extension properties, and no state is held between calls.
 */
package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.showImage
import app.ui3.background1Color
import app.ui3.foreground3Color
import app.ui3.labelExtraSmall
import app.ui3.labelLarge
import app.ui3.labelMedium
import app.ui3.labelSmall
import app.ui3.offGreenColor
import app.ui3.onPrimaryActionColor
import app.ui3.primaryActionColor
import app.ui3.secondaryTextColor
import app.ui3.titleMedium
import app.ui3.titleSmall
import com.prilaria.appmodel.ImagePath

/**
 * The Box takes the size of its largest child, usually the 48dp logo. The logo is aligned to the
 * top and the label to the bottom, so the label sits over the logo's lower edge rather than below
 * it.
 */
@Composable
fun showLogoLabel(logo: ImagePath, label: String) {
    Box(
        modifier = Modifier
            .wrapContentSize()
    ) {
        // The border comes before the clip, so the ring follows the circle while the image is
        // clipped inside it. FillBounds stretches the image to the 48dp square, so a non-square
        // logo is distorted.
        showImage(
            logo,
            label,
            modifier = Modifier
                .size(48.dp)
                .border(1.dp, MaterialTheme.colors.primaryActionColor, shape = CircleShape)
                .clip(CircleShape)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds,
        )
        // Clip and background come before padding, so the 5dp/1dp padding falls inside the colored
        // pill around the text.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(MaterialTheme.colors.primaryActionColor)
                .padding(horizontal = 5.dp, vertical = 1.dp)
                .align(Alignment.BottomCenter),
            text = label,
            color = MaterialTheme.colors.onPrimaryActionColor,
            style = MaterialTheme.typography.labelExtraSmall
        )
    }
}

/**
 * The minimum width of 87dp keeps short texts from shrinking the badge. The card's placeholder
 * Spacer reuses the same 87dp so the logo columns of cards line up.
 */
@Composable
fun showBadgeText(
    text: String,
    textColor: Color,
    background: Color,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier
            .widthIn(min = 87.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * The first 4dp/8dp padding comes before clip and background, so it stays a clear outer margin.
 * The second 6dp/2dp padding sits inside the rounded background.
 */
@Composable
fun showCaptionText(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.background1Color,
) {
    Text(
        modifier = modifier
            .padding(start = 4.dp, end = 8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        text = text,
        color = MaterialTheme.colors.primaryVariant,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * A null message or an empty orderTitle drops that line. The description always takes exactly two
 * lines, so the card's height does not depend on how long the description is.
 */
@Composable
fun showOrderCard(
    orderId: String,
    orderTitle: String?,
    message: String?,
    description: String,
    icon: ImagePath,
    iconLabel: String,
    infoLabel: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    idPrefix: String = "#",
    labelColor: Color? = null,
    labelBackground: Color? = null,
    background: Color = Color.Unspecified,
) {

    // Color.Unspecified works as the default marker. Any other color a caller passes is used as
    // given; leaving it out gives the theme's foreground3Color.
    val actualBackground = if (background == Color.Unspecified)
        MaterialTheme.colors.foreground3Color
    else background


    // Clip comes before background so the fill gets the 6dp rounded corners. paddingValues is
    // applied last, so it insets the content inside the fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(color = actualBackground)
            .padding(paddingValues = paddingValues),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showLogoLabel(logo = icon, label = iconLabel)
            // The badge needs all three values. With a null or empty infoLabel, or either color
            // null, the Spacer is shown instead, even if the other two values are set.
            if (!infoLabel.isNullOrEmpty() && labelColor != null && labelBackground != null) {
                showBadgeText(
                    text = infoLabel,
                    textColor = labelColor,
                    background = labelBackground,
                    modifier = Modifier.padding(top = 8.dp)
                )
            } else {
                // Keeps the column as wide as a badge when no badge is shown
                Spacer(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .widthIn(min = 87.dp)
                )
            }
        }
        Column(modifier = Modifier.padding(start = 12.dp)) {
            message?.let { message ->
                Text(
                    text = message,
                    color = MaterialTheme.colors.offGreenColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The 4dp top gap is added only when a message line exists above. idPrefix is simply
            // prepended, so prefix "#" and orderId "1042" show "#1042".
            Text(
                modifier = Modifier
                    .padding(top = if (message != null) 4.dp else 0.dp),
                text = idPrefix + orderId,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // isNullOrEmpty hides the title when it is missing or empty. message is hidden only
            // when null, so an empty message still draws a blank line and adds the 4dp gap above
            // the id.
            if (!orderTitle.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.padding(
                        top = 4.dp,
                    ),
                    text = orderTitle,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // minLines and maxLines are both 2. A one-line description leaves a blank second line,
            // and a longer one is cut after two lines.
            Text(
                modifier = Modifier.padding(top = 5.dp),
                text = description,
                color = MaterialTheme.colors.secondaryTextColor,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
