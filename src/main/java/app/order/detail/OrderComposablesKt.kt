/*
 * Compose building blocks for an order detail screen: a toolbar, summary and contact rows, an
 * order header with a confirmation status, image tiles, and two progress-aware buttons. summaryRow
 * and ContactCard share one layout: an IconLabel on the left, a weighted spacer, then IconAction
 * circles pushed to the end. OrderCard places ConfirmStatus at its end the same way. ActionBanner
 * wraps ProgressButton with an optional info line. SubmitButton turns a SubmitState into a
 * remembered Animatable through a LaunchedEffect and reads it back for a percentage label or a
 * step overlay. Each button keeps its animation state in its own composition only, and both
 * buttons take their default colors from LocalButtonBackgroundColor and LocalButtonContentColor
 * when those are set, otherwise from the theme.
 */
package app.order.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import app.compose.IconText
import app.compose.Image
import app.compose.LocalButtonBackgroundColor
import app.compose.LocalButtonContentColor
import app.state.SubmitState
import app.tag.TagText
import app.ui3.accentColor
import app.ui3.actionStyle
import app.ui3.bodyMedium
import app.ui3.buttonStyle
import app.ui3.captionStyle
import app.ui3.disabledButtonColor
import app.ui3.disabledButtonContentColor
import app.ui3.iconLabelStyle
import app.ui3.imageBorderColor
import app.ui3.infoTextColor
import app.ui3.loadingButtonStyle
import app.ui3.onAccentColor
import app.ui3.secondaryTextColor
import app.ui3.shadowColor
import app.ui3.subtitleStyle
import app.ui3.tileBorderColor

@Composable
fun Toolbar(
    title: String,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Read during composition so the back callback can reach the hosting activity later.
    val context = LocalContext.current

    app.compose.Toolbar(
        modifier = modifier,
        navigationIcon = R.drawable.ic_back_arrow_new,
        title = title,
        onBackClick = {
            // The caller's callback when there is one, else the activity's default back.
            onBackClick?.invoke() ?: (context as? AppCompatActivity)?.onBackPressed()
        }
    )
}

// Leading icon followed by text
@Composable
fun IconLabel(icon: Int, text: String, modifier: Modifier = Modifier) {
    // The icon is tinted with onSurface, the same color as the text, so both always match the
    // current theme surface.
    IconText(
        text = text,
        modifier = modifier,
        startIcon = ImagePath.Resource(icon),
        iconColorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
        iconPadding = PaddingValues(start = 4.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.iconLabelStyle,
    )
}

/** Summary row: leading icon and label, optional value and subtitle, optional trailing action */
@Composable
fun summaryRow(
    icon: Int,
    label: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    value: String? = null,
    actionIcon: Int? = null,
    actionBackgroundColor: Color = MaterialTheme.colors.accentColor,
    actionIconPadding: PaddingValues = PaddingValues(11.dp),
    showDivider: Boolean = false,
    actionLabel: String? = null,
    onItemClick: (() -> Unit)? = null,
    actionIconTint: ColorFilter? = null,
) {
    // The action needs both an icon and a label. If either is missing, no spacer or action is
    // drawn and the row ends after the label column.
    val showAction = actionIcon != null && actionLabel != null
    // With a subtitle the row aligns to the top, so the action lines up with the primary row
    // instead of the middle of the two-line block.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = if (subtitle == null) Alignment.CenterVertically else Alignment.Top,
    ) {
        Column {
            // Primary row
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconLabel(icon = icon, text = label)
                // A null value leaves the primary row as icon and label only; otherwise the value
                // follows as a tag.
                if (value != null) {
                    TagText(value)
                }
            }
            // subtitle rendered below primary row (optional)
            if (subtitle != null) {
                // The 31dp start padding indents the subtitle past the leading icon so it sits
                // under the label text. The 230dp cap keeps long subtitles from running into the
                // trailing action.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(start = 31.dp, top = 4.dp)
                        .widthIn(max = 230.dp),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.subtitleStyle,
                )
            }
        }
        if (showAction) {
            // The weighted spacer takes all remaining width, pushing the optional indicator and
            // the action to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            if (showDivider) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(top = 15.dp)
                        .size(20.dp),
                    color = MaterialTheme.colors.accentColor,
                    strokeWidth = 2.dp,
                )
            }
            // Both forced unwraps rely on showAction having already required actionIcon and
            // actionLabel to be non-null. A null onItemClick is passed through, and IconAction
            // then leaves the circle non-clickable.
            IconAction(
                actionIcon!!,
                actionLabel!!,
                actionIconTint,
                onItemClick,
                actionBackgroundColor,
                actionIconPadding,
            )
        }
    }
}

/** Optional info line above a progress button */
@Composable
fun ActionBanner(
    actionLabel: String,
    infoText: String?,
    isButtonEnabled: Boolean,
    isButtonLoading: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Int? = null,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Both null and "" skip the info line, so the button sits alone in the column.
        if (!infoText.isNullOrEmpty()) {
            IconText(
                text = infoText,
                modifier = Modifier.padding(vertical = 4.dp),
                startIcon = ImagePath.Resource(R.drawable.ic_info_blue),
                iconSize = 16.dp,
                color = MaterialTheme.colors.infoTextColor,
                style = MaterialTheme.typography.captionStyle,
            )
        }
        // The banner adds no logic of its own. Enabled, loading and progress go straight to
        // ProgressButton, which decides the label and spinner.
        ProgressButton(
            text = actionLabel,
            onClick = onClicked,
            enabled = isButtonEnabled,
            isLoading = isButtonLoading,
            progress = progress,
        )
    }
}

/** Full-width button whose label, spinner and overlay follow the state; a disabled button ignores the state */
@Composable
internal fun SubmitButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: SubmitState?,
    shape: Shape = MaterialTheme.shapes.large,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LocalButtonBackgroundColor.current ?: MaterialTheme.colors.accentColor,
        contentColor = LocalButtonContentColor.current ?: MaterialTheme.colors.onPrimary,
        disabledBackgroundColor = MaterialTheme.colors.disabledButtonColor,
        disabledContentColor = MaterialTheme.colors.disabledButtonContentColor,
    ),
) {
    // Remembered for the life of this composition, so the value carries over between states. For
    // example, going from Percentage(40) to Percentage(70) animates from 40, not from 0.
    val animatedProgress = remember { Animatable(0f) }
    // A disabled button drops its state entirely. The label falls back to text, the effect does
    // nothing, and neither the spinner nor the step overlay is drawn.
    val activeState = if (enabled) state else null
    // Percentage shows the animated value truncated to an integer, Loading shows no text so only
    // the spinner is visible, and Steps and null show the plain text.
    val label = when (activeState) {
        is SubmitState.Percentage -> "${animatedProgress.value.toInt()}%"
        is SubmitState.Loading -> ""
        else -> text
    }
    // Keyed on activeState, so each new state cancels any running animation and starts toward the
    // new target. The animation is linear over one second.
    LaunchedEffect(activeState) {
        when (activeState) {
            // Loading and null leave animatedProgress where it is. A later Percentage or Steps
            // state animates on from that leftover value.
            SubmitState.Loading -> Unit
            is SubmitState.Percentage -> animatedProgress.animateTo(
                activeState.value,
                tween(durationMillis = 1000, easing = LinearEasing),
            )
            is SubmitState.Steps -> animatedProgress.animateTo(
                activeState.completed,
                tween(durationMillis = 1000, easing = LinearEasing),
            )
            null -> Unit
        }
    }
    Box(modifier = modifier.fillMaxWidth()) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            elevation = null,
            shape = shape,
            colors = colors,
        ) {
            Box(contentAlignment = Alignment.Center) {
                val isPercentage = activeState is SubmitState.Percentage
                // Reads animatedProgress directly so each animation frame recomposes the text. At
                // 42.7 this shows "42%".
                val display = if (isPercentage) "${animatedProgress.value.toInt()}%" else label
                Text(
                    text = display,
                    modifier = Modifier.padding(vertical = 6.dp),
                    style = if (isPercentage) {
                        MaterialTheme.typography.loadingButtonStyle
                    } else {
                        MaterialTheme.typography.buttonStyle
                    },
                )
                // The spinner is drawn in the same centered Box as the text, so for a percentage
                // the number sits inside the spinner ring.
                if (activeState is SubmitState.Loading || isPercentage) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colors.onAccentColor,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
        // Drawn over the Button in the outer Box and clipped to the button's shape, so only the
        // part inside the button outline is visible.
        if (activeState is SubmitState.Steps) {
            // Translucent rounded overlay covering the completed share of the steps
            Canvas(modifier = Modifier.matchParentSize().clip(shape)) {
                // Half the height gives a pill-shaped rectangle whose right end is a full
                // semicircle.
                val cornerRadius = size.height / 2
                // The rectangle is wider than the button by a full corner radius on each side, so
                // it can be slid left while its left rounded end stays outside the clip.
                val overlayWidth = size.width + 2 * cornerRadius
                // Each completed step covers an equal share of the width. With width 300 and total
                // 3, stepWidth is 100.
                val stepWidth = size.width / activeState.total
                val progressWidth = animatedProgress.value * stepWidth
                // Once all steps are done, the extra radius moves the rounded right cap past the
                // button edge, so the fill reaches the edge squarely. With width 300 and height
                // 48, the visible width is 324 and the cap spans 300 to 324, which the clip cuts
                // off.
                val visibleWidth = if (animatedProgress.value.toInt() >= activeState.total) {
                    progressWidth + cornerRadius
                } else {
                    progressWidth
                }
                // Shifts the rectangle so its right edge lands at visibleWidth. Example: width
                // 300, height 48, one of three steps done gives an overlay of 348, a shift of
                // -248, and a rectangle spanning -248 to 100.
                translate(left = -(overlayWidth - visibleWidth)) {
                    drawRoundRect(
                        color = Color.White.copy(alpha = 0.35f),
                        size = size.copy(width = overlayWidth),
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    )
                }
            }
        }
    }
}

/** Button that shows a spinner and, when given, an animated percentage while loading */
@Composable
internal fun ProgressButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    progress: Int? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LocalButtonBackgroundColor.current ?: MaterialTheme.colors.accentColor,
        contentColor = LocalButtonContentColor.current ?: MaterialTheme.colors.onPrimary,
        disabledBackgroundColor = MaterialTheme.colors.disabledButtonColor,
        disabledContentColor = MaterialTheme.colors.disabledButtonContentColor,
    ),
) {
    // A null progress animates toward 0. Each change of progress counts the number toward its new
    // value over one second with the tween's default easing.
    val loadingProgress = animateIntAsState(
        targetValue = progress ?: 0,
        animationSpec = tween(durationMillis = 1000),
        label = "loadingProgress",
    )
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        elevation = null,
        colors = colors,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Not loading shows text. Loading with a progress shows the animated count, such as
            // "60%". Loading without a progress shows an empty label, so only the spinner appears.
            val display = if (!isLoading) text else if (progress != null) "${loadingProgress.value}%" else ""
            Text(
                text = display,
                modifier = Modifier.padding(vertical = 6.dp),
                style = if (isLoading) {
                    MaterialTheme.typography.loadingButtonStyle
                } else {
                    MaterialTheme.typography.buttonStyle
                },
            )
            // The spinner depends only on isLoading, and progress never controls it.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colors.onAccentColor,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

/** 105x79 add-image tile with optional X button on corner */
@Composable
internal fun AddImageTile(
    imageResId: ImagePath?,
    onAddClick: () -> Unit,
    onRemove: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // A present image shows a cropped preview. A null image shows a clickable "add" tile of the
    // same size in its place.
    if (imageResId != null) {
        Box(modifier = modifier) {
            // The 4dp start and top padding offsets the preview inside the Box, so the 24dp close
            // icon at the Box's top-start corner overlaps the preview's corner.
            Image(
                imageRes = imageResId,
                contentDescription = "order packages",
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .size(width = 105.dp, height = 79.dp)
                    .border(1.dp, MaterialTheme.colors.tileBorderColor, RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // A null onRemove hides the close icon, leaving a preview with no remove action.
            if (onRemove != null) {
                Image(
                    imageRes = ImagePath.Resource(R.drawable.ic_close_rounde),
                    contentDescription = "remove image",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onRemove),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    } else {
        // clickable comes after size and border, so the whole 105x79 bordered area responds to
        // taps but the 4dp outer padding does not.
        IconText(
            text = stringResource(R.string.add),
            modifier = modifier
                .padding(start = 4.dp, top = 4.dp)
                .size(width = 105.dp, height = 79.dp)
                .border(1.dp, MaterialTheme.colors.tileBorderColor, RoundedCornerShape(8.dp))
                .clickable(onClick = onAddClick),
            topIcon = ImagePath.Resource(R.drawable.ic_add_plus),
            iconColorFilter = ColorFilter.tint(MaterialTheme.colors.secondaryTextColor),
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.actionStyle.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/** Status 1: confirm action, or confirmed with edit icon; status 2: confirmed or missing label */
@Composable
internal fun ConfirmStatus(
    optionStatus: Int,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // Only statuses 1 and 2 render anything; any other value leaves this slot empty.
    when (optionStatus) {
        // For status 1, isEditable selects between the action that has not yet been taken and the
        // confirmed result.
        1 -> if (!isEditable) {
            // clickable is placed before padding, so taps anywhere inside the outlined pill,
            // including its padding, trigger onConfirmClick.
            Text(
                text = stringResource(R.string.lbl_confirm),
                modifier = modifier
                    .widthIn(min = 90.dp)
                    .border(1.dp, MaterialTheme.colors.accentColor, RoundedCornerShape(50.dp))
                    .clickable(onClick = onConfirmClick)
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                color = MaterialTheme.colors.accentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.actionStyle,
            )
        } else {
            // Only the trailing edit icon is clickable here, and it forwards to onEditClick.
            IconText(
                text = stringResource(R.string.confirmed),
                modifier = modifier.widthIn(min = 90.dp),
                endIcon = ImagePath.Resource(R.drawable.ic_edit_address),
                iconColorFilter = ColorFilter.tint(MaterialTheme.colors.accentColor),
                iconSize = 16.dp,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.actionStyle,
                onIconClick = { onEditClick() },
            )
        }

        // Status 2 is read-only. Editable shows "confirmed" in the normal text color, and
        // otherwise "missing" in the theme's error color.
        2 -> Text(
            text = stringResource(if (isEditable) R.string.confirmed else R.string.missing),
            modifier = modifier,
            color = if (isEditable) MaterialTheme.colors.onSurface else MaterialTheme.colors.error,
            style = MaterialTheme.typography.actionStyle,
        )

        else -> Unit
    }
}

/** Order header card layout with image and status */
@Composable
internal fun OrderCard(
    orderIdLabel: String,
    orderImage: ImagePath?,
    optionStatus: Int,
    isEditable: Boolean,
    onConfirmClick: () -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The status is vertically centered against the label and thumbnail column.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(
                text = orderIdLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (orderImage != null) {
                // The shadow is applied before the clip, so the shadow is not cut off by the
                // rounded corners of the 24x20 thumbnail.
                Image(
                    imageRes = orderImage,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .shadow(
                            elevation = 4.dp,
                            ambientColor = MaterialTheme.colors.shadowColor,
                            spotColor = MaterialTheme.colors.shadowColor,
                        )
                        .clip(RoundedCornerShape(4.dp))
                        .size(width = 24.dp, height = 20.dp)
                        .border(1.dp, MaterialTheme.colors.imageBorderColor, RoundedCornerShape(3.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Pushes ConfirmStatus to the row's trailing edge, however long the order label is.
        Spacer(modifier = Modifier.weight(1f))
        ConfirmStatus(
            optionStatus,
            isEditable,
            Modifier.align(Alignment.CenterVertically),
            onConfirmClick,
            onEditClick,
        )
    }
}

/** Centered info text */
@Composable
internal fun InfoText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Centers the text both as a block inside the given modifier bounds and line by line.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.actionStyle,
        )
    }
}

/** Contact row with optional WhatsApp and call actions */
@Composable
internal fun ContactCard(
    contactName: String,
    isDriver: Boolean,
    onCall: (() -> Unit)?,
    onWhatsApp: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconLabel(icon = R.drawable.ic_profile_user, text = contactName)
        // With neither callback there is no spacer and no action, so the name row stands alone.
        if (onCall != null || onWhatsApp != null) {
            Spacer(modifier = Modifier.weight(1f))
            if (isDriver) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(top = 15.dp)
                        .size(20.dp),
                    color = MaterialTheme.colors.accentColor,
                    strokeWidth = 2.dp,
                )
            }
            // WhatsApp comes before call when both are present. It uses a fixed brand green
            // background and a tighter 8dp icon padding than the call action's default 11dp.
            if (onWhatsApp != null) {
                IconAction(
                    R.drawable.ic_whatsapp_png,
                    stringResource(R.string.whatsapp_label),
                    ColorFilter.tint(MaterialTheme.colors.onAccentColor),
                    onWhatsApp,
                    Color(0xFF25D366),
                    PaddingValues(8.dp),
                )
            }
            if (onCall != null) {
                IconAction(
                    imageRes = R.drawable.ic_call_courier,
                    label = stringResource(R.string.lbl_call_),
                    tint = ColorFilter.tint(MaterialTheme.colors.onAccentColor),
                    onClick = onCall,
                    backgroundColor = MaterialTheme.colors.accentColor,
                )
            }
        }
    }
}

/** Round icon on a colored background with a label below */
@Composable
internal fun IconAction(
    imageRes: Int,
    label: String,
    tint: ColorFilter?,
    onClick: (() -> Unit)?,
    backgroundColor: Color,
    iconPadding: PaddingValues = PaddingValues(11.dp),
) {
    // The 8dp start padding separates adjacent actions in a row and separates the first action
    // from the content before it.
    Column(
        modifier = Modifier.padding(start = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background, so the fill is circular.
        var iconModifier = Modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .size(40.dp)
        // Adding clickable only when onClick is present leaves the icon without click handling for
        // a null callback.
        if (onClick != null) {
            iconModifier = iconModifier.clickable(onClick = onClick)
        }
        // padding is applied after size and the optional clickable, so the icon is inset inside
        // the 40dp circle while the whole circle stays the tap target. The label also serves as
        // the content description.
        Image(
            imageRes = ImagePath.Resource(imageRes),
            contentDescription = label,
            modifier = iconModifier.padding(iconPadding),
            colorFilter = tint,
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.captionStyle,
        )
    }
}
