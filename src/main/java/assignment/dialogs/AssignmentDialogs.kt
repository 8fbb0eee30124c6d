/*
 * Builds the Compose UI for auto-assignment notices: two cards for a rejected or skipped
 * assignment that share one private card layout, a dismissable banner, an onboarding sheet that
 * draws a phone-frame mock-up, and a helper that puts the banner into a ComposeView. Each text
 * block is split into a styled lead resource and a plain remainder, joined into one
 * AnnotatedString. The onboarding sheet derives its frame width and side padding from the screen
 * width. It then stacks the frame image, mock content, a white fade and the title text in one Box,
 * so later children draw over earlier ones. Callers only supply dismiss or click callbacks; the
 * onboarding link is the one place that also starts an activity.
 */
package assignment.dialogs

import android.content.Intent
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.order.detail.ProgressButton

import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.me.AssignmentPreferencesActivity

import app.compose.Image

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import app.ui3.ThemedSurface
import app.ui3.bannerBackground
import app.ui3.bannerStyle
import app.ui3.bodyStyle
import app.ui3.dividerColor
import app.ui3.labelStyle
import app.ui3.stepBarColor
import app.ui3.titleStyle

// ── Shared dialog card ────────────────────────────────────────────────────

@Composable
private fun DialogCard(
    title: String,
    body: AnnotatedString,
    content: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so the fixed full width, background and 20dp padding
    // are always added after it. The content slot sits between the top spacer and the title, which
    // is where both cards put their warning image.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.onBackground)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed spacer heights (18, 35, 12 and 40dp) set the vertical rhythm: top gap,
        // image-to-title gap, title-to-body gap and body-to-button gap.
        Spacer(modifier = Modifier.height(18.dp))
        content()
        Spacer(modifier = Modifier.height(35.dp))
        Text(
            text = title,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.titleStyle,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = body,
            color = MaterialTheme.colors.surface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyStyle,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // The button label is always the same string resource; only the click callback comes from
        // the caller, and it is the card's only interactive element.
        ProgressButton(
            stringResource(R.string.okay_got_it),
            onClick,
            Modifier.fillMaxWidth(),
        )
    }
}

// ── Assignment rejected ───────────────────────────────────────────────────

@Composable
fun showAssignmentRejected(onClick: () -> Unit) {
    // The resource is read on every composition, but the styled lead below is built inside
    // remember with no keys, so it keeps the string and colour from the first composition.
    val highlightedPart = stringResource(R.string.assignment_rejected_auto_description_part1)
    val errorColor = MaterialTheme.colors.onError
    val bodyStart = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(color = errorColor, fontWeight = FontWeight.Medium)) {
                append(highlightedPart)
            }
        }
    }

    // The body is the remembered bold, error-coloured lead plus a single space and the second
    // resource, rebuilt as a new AnnotatedString on each recomposition.
    DialogCard(
        title = stringResource(R.string.assignment_rejected_auto_title),
        body = bodyStart + AnnotatedString(
            " " + stringResource(R.string.assignment_rejected_auto_description_part2)
        ),
        content = {
            Image(ImagePath.Resource(R.drawable.ic_shift_warning), null, Modifier)
        },
        onClick = onClick,
    )
}

// ── Assignment skipped ────────────────────────────────────────────────────

@Composable
fun showAssignmentSkipped(onClick: () -> Unit) {
    // Same pattern as the rejected card, except the lead only gets medium weight and keeps the
    // default text colour.
    val highlightedPart = stringResource(R.string.assignment_skipped_auto_description_part1)
    val bodyStart = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(highlightedPart)
            }
        }
    }

    // Unlike the rejected card, no space is inserted between the two parts, so any separator must
    // come from the second string resource itself.
    DialogCard(
        title = stringResource(R.string.assignment_skipped_auto_title),
        body = bodyStart + AnnotatedString(
            stringResource(R.string.assignment_skipped_auto_description_part2)
        ),
        content = {
            Image(ImagePath.Resource(R.drawable.ic_shift_warning), null, Modifier)
        },
        onClick = onClick,
        modifier = Modifier,
    )
}

// ── Static banner ─────────────────────────────────────────────────────────

@Composable
fun showStaticBanner(
    dismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background, so the banner colour is drawn with the 12dp rounded
    // corners, and the 12dp padding sits inside that shape.
    Row(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.bannerBackground)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The warning icon is drawn at 22 by 20dp with 7dp of padding on every side, so it takes a
        // 36 by 34dp slot in the row.
        Image(
            ImagePath.Resource(R.drawable.ic_shift_warning),
            "warning icon",
            Modifier
                .padding(7.dp)
                .size(22.dp, 20.dp),
        )

        // The string is resolved on each composition, but the bold lead is remembered without keys
        // and keeps its first value.
        val highlightedPart = stringResource(R.string.auto_assign_static_banner_part1)
        val bannerStart = remember {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(highlightedPart)
                }
            }
        }
        // A single space joins the bold lead and the plain second part into one run of banner
        // text.
        val bannerText = bannerStart + AnnotatedString(
            " " + stringResource(R.string.auto_assign_static_banner_part2)
        )

        Text(
            text = bannerText,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.bannerStyle,
        )

        // The clickable sits inside the 10dp padding and wraps the 13.5dp size, so the dismiss
        // callback fires for taps on the icon area itself.
        Image(
            ImagePath.Resource(R.drawable.ic_close_new),
            "warning icon",
            Modifier
                .padding(10.dp)
                .clickable(onClick = dismiss)
                .size(13.5.dp, 13.5.dp),
        )
    }
}

// ── Onboarding dialog ─────────────────────────────────────────────────────

@Composable
fun showOnboardingDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is captured here so the link handler below can start an activity with it.
    val localContext = LocalContext.current
    // screenWidthDp is an integer count of dp, converted to a Dp value here.
    val width = LocalConfiguration.current.screenWidthDp.dp

    // The frame is the screen width minus 60dp, but never below 300dp; for example, a 380dp screen
    // gives 320dp and a 340dp screen gives 300dp.
    var frameWidth = max(300.dp, width - 60.dp)
    // This is true once the starting frame width reaches 350dp, which needs a screen at least
    // 410dp wide; it switches the taller image, spacing and step-bar layout.
    val isMedium by remember {
        derivedStateOf { frameWidth >= 350.dp }
    }

    // This must run before frameWidth is reduced below, because it splits the original extra
    // width. For a 420dp screen, frameWidth is 360, so hPadding is 30 + 60/6 = 40dp.
    val hPadding = 30.dp + if (!isMedium) 0.dp else (frameWidth - 300.dp) / 6

    // On wider screens only part of the extra width goes to the phone frame.
    if (isMedium) {
        // Four sixths of the extra width go to the frame and one sixth to each side's padding. For
        // the 420dp screen this gives 300 + 40 = 340dp, which equals 420 minus 2 × 40.
        frameWidth = 300.dp + (frameWidth - 300.dp) / 6 * 4
    }

    // Children are stacked in order: the frame image, the mock content, the white fade, the title
    // column and the close icon, so each later child draws on top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(MaterialTheme.colors.onBackground)
            .padding(horizontal = hPadding)
            .padding(bottom = 11.dp),
    ) {
        // For a 340dp frame, the inner padding is about 24.3dp, and bottomSpace below is twice
        // that.
        val framePadding = frameWidth / 14

        // matchParentSize makes the frame image as large as the Box's padded content. FillBounds
        // then stretches the border drawable to that size without keeping its aspect ratio.
        Image(
            ImagePath.Resource(R.drawable.mobile_phone_border_frame),
            "",
            Modifier
                .matchParentSize()
                .width(frameWidth),
            contentScale = ContentScale.FillBounds,
        )

        // The same value is added to the top spacer and used as the bottom spacer, so the mock
        // content clears the frame's border at both ends.
        val bottomSpace = framePadding * 2
        Column(
            modifier = Modifier
                .width(frameWidth)
                .wrapContentHeight()
                .padding(horizontal = framePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The top gap leaves room for the title and description column drawn over the frame:
            // 130dp on medium screens and 66dp otherwise, plus bottomSpace.
            Spacer(modifier = Modifier.height((if (isMedium) 130.dp else 66.dp) + bottomSpace))
            Image(
                ImagePath.Resource(R.drawable.auto_assing_onboarding_map),
                "",
                Modifier
                    .height(if (isMedium) 180.dp else 100.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // isMedium is passed as progress, which only switches the bar spacing inside
            // drawStepBars.
            drawStepBars(
                progress = isMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
            Text(
                text = stringResource(R.string.auto_assign_reject_description_label),
                modifier = Modifier.padding(vertical = 5.dp),
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.labelStyle,
            )
            // This is a mock button: its click callback is empty, and its indication modifier
            // pairs an InteractionSource that emits nothing with a null indication, so this
            // modifier adds no press effect.
            ProgressButton(
                stringResource(R.string.lbl_accept),
                {},
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .indication(
                        object : InteractionSource {
                            override val interactions: Flow<Interaction>
                                get() = emptyFlow()
                        },
                        null,
                    ),
            )
            Spacer(modifier = Modifier.height(bottomSpace))
        }

        // Fades out the top of the phone frame behind the title.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        0.3f to Color.White,
                        1.0f to Color.White.copy(alpha = 0f),
                        start = Offset(Float.POSITIVE_INFINITY, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    )
                )
        )

        // This column is drawn after the gradient spacer. Because the infinite offsets resolve to
        // the drawing area's edges, that gradient runs top to bottom: solid white for the top 30%,
        // then fading to transparent. The title and description therefore sit on white above the
        // frame.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.auto_assign_onboarding_title),
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.titleStyle,
            )
            Spacer(modifier = Modifier.height(if (isMedium) 12.dp else 6.dp))

            val highlightedPart = stringResource(R.string.auto_assign_onboarding_description_part1)
            val descriptionRest = " " + stringResource(R.string.auto_assign_onboarding_description_part2)
            // The leading newline starts the settings sentence on its own line, after the
            // description.
            val adjustSettings = "\n" + stringResource(R.string.to_adjust_you_setting)
            val clickHere = " " + stringResource(R.string.click_here)
            val highlightColor = MaterialTheme.colors.onError
            // The remember has no keys, so the text, colour, context and onDismiss captured in the
            // link handler all come from the first composition.
            val description = remember {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                        append(highlightedPart)
                    }
                    append(descriptionRest)
                    append(adjustSettings)
                    // clickHere is appended last so the link range below, computed from the
                    // current length, covers exactly this part including its leading space; for
                    // 120 total chars and an 11-char clickHere, the link spans 109 to 120.
                    append(clickHere)
                    // Only the trailing "click here" part opens the preferences screen.
                    addLink(
                        LinkAnnotation.Clickable(
                            "click",
                            TextLinkStyles(SpanStyle(fontWeight = FontWeight.Bold)),
                        ) {
                            // Tapping the link first calls onDismiss, then starts
                            // AssignmentPreferencesActivity with an explicit Intent built from the
                            // captured context.
                            onDismiss()
                            localContext.startActivity(
                                Intent(localContext, AssignmentPreferencesActivity::class.java)
                            )
                        },
                        length - clickHere.length,
                        length,
                    )
                }
            }
            Text(
                text = description,
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyStyle,
            )
        }

        // The side for the close icon follows the layout direction. The offset and the corner
        // alignment both mirror on their own in right-to-left layouts.
        val isRtl = LocalView.current.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Because of TopEnd alignment, the icon starts at the inner corner of the padded Box.
        // Offsetting by hPadding pushes it back out by the Box's side padding. The clickable wraps
        // the 16dp padding around the 18dp icon, so the tap area is 50dp square.
        Image(
            ImagePath.Resource(R.drawable.ic_close_new),
            null,
            Modifier
                .offset(x = hPadding)
                .clickable(onClick = onDismiss)
                .padding(16.dp)
                .size(18.dp)
                .align(Alignment.TopEnd),
        )
    }
}

// ── Step bars ─────────────────────────────────────────────────────────────

@Composable
private fun drawStepBars(
    progress: Boolean,
    modifier: Modifier = Modifier,
) {
    // The solid bars stand in for lines of text in the phone mock-up, and all of them share one
    // colour and the 8.6dp height.
    val indicatorColor = MaterialTheme.colors.stepBarColor
    val height = 8.6.dp
    // progress only changes the gaps: 4dp between bars and 14dp between groups when true, and 1dp
    // and 3dp when false.
    val space = if (progress) 4.dp else 1.dp
    val sectionSpace = if (progress) 14.dp else 3.dp

    // The bottom padding adds one extra bar height beyond the group gap below the last row.
    Column(
        modifier = modifier.padding(top = sectionSpace, bottom = sectionSpace + height),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first two bars are centred. They are fixed widths of 143 and 91dp, so they do not
        // scale with the frame.
        Spacer(
            modifier = Modifier
                .size(143.dp, height)
                .background(indicatorColor)
        )
        Spacer(
            modifier = Modifier
                .padding(top = space)
                .size(91.dp, height)
                .background(indicatorColor)
        )
        // These two bars, 108 and 208dp wide, are aligned to the column's end edge instead of the
        // centre.
        Spacer(
            modifier = Modifier
                .padding(top = sectionSpace)
                .size(108.dp, height)
                .background(indicatorColor)
                .align(Alignment.End)
        )
        Spacer(
            modifier = Modifier
                .padding(top = space)
                .size(208.dp, height)
                .background(indicatorColor)
                .align(Alignment.End)
        )

        // The last group is two identical columns of bars split by a vertical divider.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = sectionSpace)
                .fillMaxWidth()
        ) {
            // The three references are destructured in the order they are used: left column,
            // divider and right column.
            val (leftColumn, divider, rightColumn) = createRefs()

            // The left column is constrained between the parent's start and the divider, so it
            // centres in the left half.
            Column(
                modifier = Modifier.constrainAs(leftColumn) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(divider.start)
                },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(28.dp, height)
                        .background(indicatorColor)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(48.dp, height)
                        .background(indicatorColor)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(88.dp, height)
                        .background(indicatorColor)
                )
            }

            // Linking both horizontal sides to the parent centres the 1dp divider.
            // fillToConstraints stretches it from the layout's top to its bottom, and that height
            // comes from the taller column.
            Spacer(
                modifier = Modifier
                    .background(MaterialTheme.colors.dividerColor)
                    .width(1.dp)
                    .constrainAs(divider) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The this qualifier is needed because the local height value (8.6dp)
                        // would otherwise shadow the constraint scope's height property.
                        this.height = Dimension.fillToConstraints
                    }
            )

            // This mirrors the left column, placed between the divider's end and the parent's end.
            Column(
                modifier = Modifier.constrainAs(rightColumn) {
                    top.linkTo(parent.top)
                    start.linkTo(divider.end)
                    end.linkTo(parent.end)
                },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The bar widths here match the left column, 28, 48 and 88dp, so both halves look
                // the same.
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(28.dp, height)
                        .background(indicatorColor)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(48.dp, height)
                        .background(indicatorColor)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = space)
                        .size(88.dp, height)
                        .background(indicatorColor)
                )
            }
        }
    }
}

// ── ComposeView host ──────────────────────────────────────────────────────

fun setDialogContent(
    composeView: ComposeView,
    onDismiss: () -> Unit,
) {
    // Wrapping in ThemedSurface supplies the theme colours and text styles that the banner reads.
    composeView.setContent {
        // setContent replaces whatever composition the view held. onDismiss is passed unchanged as
        // the banner's close callback, and the banner keeps its default modifier.
        ThemedSurface {
            showStaticBanner(dismiss = onDismiss)
        }
    }
}
