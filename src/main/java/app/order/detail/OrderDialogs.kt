/*
 * Builds the Compose bottom sheets for the order detail screen: the pickup summary, the
 * return-order prompt, photo capture, the support entry point and a generic confirmation sheet.
 * Three entry points (DropOffSummaryBottomSheet, BackPressBottomSheet and SupportReasonDialog) are
 * hosted by BottomSheet. BottomSheet starts hidden, shows itself after 200 ms and turns any hide
 * into an animated dismissal reported through onDismiss, unless the caller's confirmValueChange
 * decides otherwise. TakePhotoBottomSheet instead drives two sheet states of its own, a pickup
 * guide and a photo editor, around a camera launched through an activity result contract. It
 * stores the guide's checkbox in SessionManager under STACKED_PICKUP_GUIDE_KEY.
 * SupportReasonDialog hands off from a Compose sheet to a fragment dialog shown on a resolved
 * FragmentManager.
 */
package app.order.detail

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.support.SupportPickReasonDialog
import com.prilaria.utils.TakeImages
import app.common.SessionManager
import app.compose.ClickableCard
import app.compose.LocalButtonBackgroundColor
import app.compose.LocalButtonContentColor
import app.compose.showImage
import app.order.ui.LaasSubOrderItemUiState
import app.ui3.brandColor
import app.ui3.captionRegular
import app.ui3.chipBackground
import app.ui3.chipText
import app.ui3.dividerColor
import app.ui3.labelBold
import app.ui3.labelRegular
import app.ui3.secondaryButtonColor
import app.ui3.sheetTitle
import app.ui3.DavysGrey
import app.ui3.oldSecondary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * SessionManager key holding the guide's "don't show me this again" checkbox as saved by
 * TakePhotoBottomSheet; when it reads true, the guide is skipped the next time the photo flow
 * starts.
 */
private const val STACKED_PICKUP_GUIDE_KEY = "stacked_pickup_guide_showed"

/**
 * Shows the captured photo: the tile retakes or removes it, the button below confirms it.
 */
@Composable
private fun EditPhotoSection(
    path: ImagePath?,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
    onTileClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The white, top-rounded column supplies the visible sheet shape, because the layouts hosting
    // these sheets set a transparent sheet background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        IconLabel(
            icon = R.drawable.ic_edit_address,
            text = stringResource(R.string.edit_photo),
            modifier = Modifier.padding(top = 12.dp)
        )
        // path may be null after onRemove clears it. In TakePhotoBottomSheet, clicking the tile
        // relaunches the camera while this sheet stays visible, so the result replaces the shown
        // photo instead of completing the flow.
        AddImageTile(
            imageResId = path,
            onAddClick = onTileClick,
            onRemove = onRemove,
            modifier = Modifier.padding(top = 20.dp)
        )
        // onEdit does not look at path, so confirming after a removal reports whatever the caller
        // holds, which is null in TakePhotoBottomSheet.
        Button(
            onClick = onEdit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 36.dp)
                .clip(RoundedCornerShape(50.dp)),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.brandColor)
        ) {
            Text(text = stringResource(R.string.btn_done))
        }
    }
}

/**
 * Bottom sheet with the pickup summary of all sub-orders. While [shouldShowDropOffPromptOnBack]
 * is set, the sheet can't be hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropOffSummaryBottomSheet(
    orders: ImmutableList<LaasSubOrderItemUiState>,
    shouldShowDropOffPromptOnBack: Boolean,
    dropOffDescriptionStep: Int?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning false for Hidden while the prompt flag is set refuses every hide the sheet state
    // is asked to confirm. Returning null in all other cases falls back to BottomSheet's default,
    // where a hide leads to dismissal.
    BottomSheet(
        onDismiss = onDismiss,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden && shouldShowDropOffPromptOnBack) false else null
        }
    ) { dismiss ->
        DropOffSummary(
            orders = orders,
            shouldShowDropOffPromptOnBack = shouldShowDropOffPromptOnBack,
            dropOffDescriptionStep = dropOffDescriptionStep,
            onProceedToDropOffs = onConfirm,
            onCancel = dismiss,
            modifier = modifier
        )
    }
}

/**
 * "Pickup Confirmation" title, the "x of y confirmed" summary, the sub-orders, the
 * proceed button and a cancel button.
 */
@Composable
private fun DropOffSummary(
    orders: ImmutableList<LaasSubOrderItemUiState>,
    shouldShowDropOffPromptOnBack: Boolean,
    dropOffDescriptionStep: Int?,
    onProceedToDropOffs: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The labels are resolved outside remember and used as its keys, so a locale change rebuilds
    // the summary.
    val ofLabel = stringResource(R.string.of_label)
    val confirmedLabel = stringResource(R.string.confirmed)
    val layoutDirection = LocalLayoutDirection.current
    // Example: 3 orders with 2 having hasImage, in LTR, gives "2 of 3 confirmed" with "2 of 3"
    // bold. In RTL the confirmed label is appended first, giving "confirmed 2 of 3" in string
    // order.
    val summary = remember(ofLabel, confirmedLabel, layoutDirection, orders) {
        buildAnnotatedString {
            if (layoutDirection == LayoutDirection.Rtl) {
                append("$confirmedLabel ")
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // Counts only sub-orders whose hasImage is true; an empty list yields "0 of 0".
                val withPhoto = orders.count { it.hasImage }
                append(withPhoto.toString())
                append(" $ofLabel ")
                append(orders.size.toString())
            }
            if (layoutDirection == LayoutDirection.Ltr) {
                append(" $confirmedLabel")
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
    ) {
        IconLabel(
            icon = R.drawable.ic_check,
            text = stringResource(R.string.pickup_confirmation),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp)
        )
        Text(
            text = summary,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colors.chipBackground)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colors.DavysGrey,
            style = MaterialTheme.typography.chipText.copy(fontWeight = FontWeight.Medium)
        )
        // Both lambdas passed here are empty, so the events they are called for do nothing in this
        // sheet.
        drawOrderItemList(
            orders,
            2,
            { },
            { },
            Modifier.padding(horizontal = 16.dp)
        )
        Divider(
            modifier = Modifier.padding(vertical = 20.dp),
            color = MaterialTheme.colors.dividerColor
        )
        // While the prompt flag is set, the button gets isLoading with dropOffDescriptionStep as
        // progress and its click is swallowed. onProceedToDropOffs runs only once the flag is
        // clear.
        ProgressButton(
            text = stringResource(R.string.yes_proceed_to_drop_offs),
            onClick = { if (!shouldShowDropOffPromptOnBack) onProceedToDropOffs() },
            modifier = Modifier.padding(horizontal = 32.dp),
            isLoading = shouldShowDropOffPromptOnBack,
            progress = dropOffDescriptionStep
        )
        // Provides the secondary colours through the button locals, scoped to the cancel button
        // inside this block only.
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides MaterialTheme.colors.secondaryButtonColor,
            LocalButtonContentColor provides MaterialTheme.colors.oldSecondary
        ) {
            // Disabled under the same flag, which matches DropOffSummaryBottomSheet refusing to
            // hide while it is set.
            ProgressButton(
                text = stringResource(R.string.btn_cancel),
                onClick = onCancel,
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 10.dp),
                enabled = !shouldShowDropOffPromptOnBack
            )
        }
    }
}

/**
 * "You have 1 return order" with a button that proceeds to the details and a cancel button.
 */
@Composable
fun ReturnOrderBottomSheet(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
    ) {
        // The count is passed as the literal string "1" into the format resource, whatever the
        // real number of returns.
        Text(
            text = stringResource(R.string.you_have_x_return_order, "1"),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.oldSecondary,
            style = MaterialTheme.typography.sheetTitle
        )
        Divider(
            modifier = Modifier.padding(vertical = 28.dp),
            color = MaterialTheme.colors.dividerColor
        )
        ProgressButton(
            text = stringResource(R.string.okay_proceed_to_details),
            onClick = onConfirm,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides MaterialTheme.colors.secondaryButtonColor,
            LocalButtonContentColor provides MaterialTheme.colors.oldSecondary
        ) {
            ProgressButton(
                text = stringResource(R.string.btn_cancel),
                onClick = onCancel,
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 10.dp)
            )
        }
    }
}

/**
 * Modal bottom sheet that opens itself shortly after entering composition. [confirmValueChange]
 * may decide a state change; when it returns null, hiding the sheet dismisses it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    confirmValueChange: ((ModalBottomSheetValue) -> Boolean?)? = null,
    sheetContent: @Composable ColumnScope.(dismissing: () -> Unit) -> Unit
) {
    // Coroutines launched here are cancelled when BottomSheet leaves composition, so onDismiss is
    // reached only if hide() finishes first.
    val scope = rememberCoroutineScope()
    // The sheet state is created once, so its callback reads the caller's lambda through updated
    // state to always see the latest one; DropOffSummaryBottomSheet's lambda changes as its flag
    // changes.
    val currentConfirmValueChange by rememberUpdatedState(confirmValueChange)
    // lateinit breaks the cycle: hideAndDismiss needs the state, and the state's callback needs
    // hideAndDismiss. The variable is assigned below before any callback or click can run.
    lateinit var sheetState: ModalBottomSheetState
    // Animates the sheet down, then removes it through the caller's callback.
    val hideAndDismiss = remember {
        {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        }
    }
    // Default path example: a swipe proposes Hidden, the caller's lambda returns null,
    // hideAndDismiss is launched and true lets the change proceed. When the caller returns true or
    // false, that answer is final and no dismissal is started from here.
    sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            currentConfirmValueChange?.invoke(newValue) ?: run {
                // Only Hidden triggers dismissal; HalfExpanded and Expanded pass through with
                // true.
                if (newValue == ModalBottomSheetValue.Hidden) hideAndDismiss()
                true
            }
        }
    )

    // The layout's own content is empty, so only the sheet and its scrim are drawn. The dismissing
    // lambda handed to the content always goes through hideAndDismiss.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent { hideAndDismiss() } },
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent
    ) { }

    // Keyed on Unit, so the show runs once per entry into composition. Starting Hidden and showing
    // after 200 ms makes the sheet animate in.
    LaunchedEffect(Unit) {
        delay(200L)
        sheetState.show()
    }
}

/**
 * Photo capture flow: shows the pickup guide unless it was turned off, otherwise the
 * photo editor when a photo exists, otherwise opens the camera right away.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TakePhotoBottomSheet(
    initialPath: ImagePath?,
    onComplete: (ImagePath?) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Created once per entry into composition from the current context.
    val sessionManager = remember { SessionManager(context) }
    // Read once. Saving a new value later in the flow does not change this until the sheet is
    // composed again.
    val isGuideShown = remember { sessionManager.getBoolean(STACKED_PICKUP_GUIDE_KEY) }
    // Set while the guide sheet hides to open the camera or the editor, so that hiding it
    // doesn't end the flow.
    var isOpeningCamera by remember { mutableStateOf(false) }
    // Starts from initialPath and is then updated by camera results and by removal in the editor.
    var capturedPath by remember { mutableStateOf(initialPath) }
    // Waits 200 ms before reporting onDismiss; it is launched so the sheet callbacks that call it
    // stay non-suspending.
    val dismiss = remember {
        {
            scope.launch {
                delay(200L)
                onDismiss()
            }
        }
    }

    // Showing the editor clears isOpeningCamera, so the guide's hand-off is over. Any hide of the
    // editor ends the whole flow through dismiss.
    val editSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            if (newValue == ModalBottomSheetValue.HalfExpanded || newValue == ModalBottomSheetValue.Expanded) {
                isOpeningCamera = false
            } else if (newValue == ModalBottomSheetValue.Hidden) {
                dismiss()
            }
            true
        }
    )
    // A hide of the guide ends the flow unless isOpeningCamera marks it as a hand-off to the
    // camera or editor.
    val guideSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            if (newValue == ModalBottomSheetValue.Hidden && !isOpeningCamera) dismiss()
            true
        }
    )

    // isOpeningCamera is reset first, because the camera has returned whatever the outcome.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isOpeningCamera = false
        // Trace: a photo taken from the tile while the editor is visible only updates
        // capturedPath, so the editor shows it. A photo taken from the guide or at start goes
        // straight to onComplete as an ImagePath.Url.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val captured = TakeImages.getImagePath(result.data)
            if (captured != null) {
                if (editSheetState.isVisible) {
                    capturedPath = ImagePath.Url(captured)
                } else {
                    onComplete(ImagePath.Url(captured))
                }
            } else if (editSheetState.isVisible) {
                capturedPath = null
            } else {
                onComplete(null)
            }
        } else {
            // A cancelled result or one without data ends the whole flow, even while the editor is
            // visible.
            dismiss()
        }
    }

    // Start decision: guide not turned off shows the guide; turned off with an initialPath opens
    // the editor; turned off with no path opens the camera at once. initialPath equals
    // capturedPath at this point.
    LaunchedEffect(Unit) {
        delay(200L)
        if (!isGuideShown) {
            guideSheetState.show()
        } else if (initialPath != null) {
            editSheetState.show()
        } else {
            launcher.launch(TakeImages.getIntent(context, null, true))
        }
    }

    // Two stacked layouts with empty content, one per sheet state. In this flow the guide is
    // hidden before the editor shows, and the editor only starts directly when the guide is
    // skipped, so only one sheet is up at a time.
    ModalBottomSheetLayout(
        sheetContent = {
            PickupConfirmationBottomSheet(
                isDontShowAgainChecked = isGuideShown,
                onProceed = { dontShowAgain ->
                    scope.launch {
                        // The saved value is the current checkbox, so unchecking it brings the
                        // guide back next time.
                        sessionManager.saveBoolean(STACKED_PICKUP_GUIDE_KEY, dontShowAgain)
                        // Must be set before hide(), so the guide's confirmValueChange sees the
                        // hand-off and does not dismiss. hide() suspends until the sheet is down,
                        // and only then does the editor or camera open.
                        isOpeningCamera = true
                        guideSheetState.hide()
                        // Uses capturedPath, so a photo passed in as initialPath opens the editor
                        // after the guide instead of the camera.
                        if (capturedPath != null) {
                            editSheetState.show()
                        } else {
                            launcher.launch(TakeImages.getIntent(context, null, true))
                        }
                    }
                }
            )
        },
        sheetState = guideSheetState,
        sheetBackgroundColor = Color.Transparent
    ) { }

    // In the editor, done reports capturedPath, remove clears it, and the tile relaunches the
    // camera, whose result lands back in capturedPath because this sheet is visible.
    ModalBottomSheetLayout(
        sheetContent = {
            EditPhotoSection(
                path = capturedPath,
                onEdit = { onComplete(capturedPath) },
                onRemove = { capturedPath = null },
                onTileClick = { launcher.launch(TakeImages.getIntent(context, null, true)) }
            )
        },
        sheetState = editSheetState,
        sheetBackgroundColor = Color.Transparent
    ) { }
}

/**
 * Return order sheet shown on back press; confirming continues the back press.
 */
@Composable
fun BackPressBottomSheet(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Confirming forwards the back press to the hosting AppCompatActivity; with any other context
    // the click does nothing. Cancel hides the sheet through BottomSheet's dismissal.
    BottomSheet(onDismiss = onDismiss) { dismiss ->
        ReturnOrderBottomSheet(
            onConfirm = { (context as? AppCompatActivity)?.onBackPressed() },
            onCancel = dismiss
        )
    }
}

/**
 * Shows a sheet offering to open support. Choosing it replaces the sheet with
 * [SupportPickReasonDialog]; otherwise dismissing the sheet fires [onDismiss].
 */
@Composable
fun SupportReasonDialog(
    orderId: String,
    supportTitle: String,
    onDismiss: () -> Unit
) {
    val view = LocalView.current
    // Keyed on the view, so a different host view resolves its manager again.
    val fm = remember(view) {
        // The fragment holding the view gives its child manager; outside any fragment, the
        // activity's manager is used.
        runCatching { FragmentManager.findFragment<Fragment>(view).childFragmentManager }
            .getOrElse { (view.context as FragmentActivity).supportFragmentManager }
    }
    // showWrapper drives the Compose sheet and showSupportSheet the fragment dialog. Opening
    // support flips both in one step, so the sheet leaves composition as the dialog enters it.
    var showWrapper by remember { mutableStateOf(true) }
    var showSupportSheet by remember { mutableStateOf(false) }

    if (showWrapper) {
        // Only the cancel path reaches onDismiss here; once support has been chosen, the fragment
        // dialog owns reporting the dismissal.
        BottomSheet(
            onDismiss = {
                if (!showSupportSheet) onDismiss()
            }
        ) { dismiss ->
            // The support flag is set first, so the wrapper's dismissal doesn't fire onDismiss.
            RenderOpenSupportTicketSheet(
                submitText = supportTitle,
                openSupportClicked = {
                    showSupportSheet = true
                    showWrapper = false
                },
                onCancel = dismiss
            )
        }
    }

    if (showSupportSheet) {
        // Keyed on fm, the dialog is created and shown once when the flag turns on. Leaving
        // composition or a change of fm dismisses it in onDispose, and the dialog's own dismissal
        // calls onDismiss.
        DisposableEffect(fm) {
            val dialog = SupportPickReasonDialog.newInstance(orderId, 1)
                .setOnDismissed(onDismiss)
            // The class's simple name is used as the fragment tag.
            dialog.show(fm, SupportPickReasonDialog::class.simpleName)
            onDispose {
                dialog.dismiss()
            }
        }
    }
}

/**
 * Two stacked buttons: open support ticket and cancel.
 */
@Composable
fun RenderOpenSupportTicketSheet(
    submitText: String,
    openSupportClicked: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
            .padding(vertical = 20.dp)
    ) {
        // submitText is the caller's label; SupportReasonDialog passes supportTitle.
        ProgressButton(
            text = submitText,
            onClick = openSupportClicked,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides MaterialTheme.colors.secondaryButtonColor,
            LocalButtonContentColor provides MaterialTheme.colors.oldSecondary
        ) {
            ProgressButton(
                text = stringResource(R.string.btn_cancel),
                onClick = onCancel,
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 10.dp)
            )
        }
    }
}

/**
 * Pickup guide: title, instructions, a demo image and a "don't show me this again" checkbox
 * whose state is handed to [onProceed].
 */
@Composable
private fun PickupConfirmationBottomSheet(
    isDontShowAgainChecked: Boolean,
    onProceed: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded once from the parameter, so later parameter changes do not reset it. In
    // TakePhotoBottomSheet the guide only shows when the stored value is false, so the box starts
    // unchecked there.
    var dontShowAgain by remember { mutableStateOf(isDontShowAgainChecked) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        IconLabel(
            icon = R.drawable.ic_check,
            text = stringResource(R.string.pickup_confirmation),
            modifier = Modifier.padding(top = 12.dp)
        )
        Text(
            text = stringResource(R.string.make_sure_you_attach_a_photo_of_the_same_order_ID),
            modifier = Modifier.padding(top = 9.dp),
            color = MaterialTheme.colors.oldSecondary,
            style = MaterialTheme.typography.captionRegular
        )
        showImage(
            path = ImagePath.Resource(R.drawable.pickup_confirm_parcel_demo_small),
            contentDescription = "order packages",
            modifier = Modifier
                .padding(top = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .size(width = 195.dp, height = 130.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The handler ignores the value it receives and flips the state. The label below flips
            // the same state, so both controls stay in step.
            Checkbox(
                checked = dontShowAgain,
                onCheckedChange = { dontShowAgain = !dontShowAgain },
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(24.dp),
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.brandColor)
            )
            Text(
                text = stringResource(R.string.don_t_show_me_this_again),
                modifier = Modifier.clickable { dontShowAgain = !dontShowAgain },
                color = MaterialTheme.colors.oldSecondary,
                style = MaterialTheme.typography.captionRegular
            )
        }
        // Hands over the checkbox state as it is at click time; saving it is up to the caller.
        Button(
            onClick = { onProceed(dontShowAgain) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 30.dp),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.brandColor)
        ) {
            Text(text = stringResource(R.string.btn_continue))
        }
    }
}

/**
 * Confirmation sheet with a title, an optional "go offline" toggle, a submit button that
 * reports the toggle state and a cancel button.
 */
@Composable
fun ConfirmImageBottomSheetDialog(
    titleText: String,
    submitText: String,
    shouldShowCheckBox: Boolean,
    isLoading: Boolean,
    estimatedDuration: Int?,
    onConfirm: (Boolean) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    cancelText: String = stringResource(R.string.btn_cancel)
) {
    // Starts false on every entry into composition. When shouldShowCheckBox is false the toggle is
    // never drawn, so onConfirm always receives false.
    var goOffline by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White)
    ) {
        Text(
            text = titleText,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.oldSecondary,
            style = MaterialTheme.typography.sheetTitle
        )
        Divider(
            modifier = Modifier.padding(vertical = 28.dp),
            color = MaterialTheme.colors.dividerColor
        )
        if (shouldShowCheckBox) {
            // Title is pinned to the top start with the subtitle beneath it, and the toggle is
            // pinned to the end and centred vertically across both text rows.
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .fillMaxWidth()
            ) {
                val (title, subtitle, toggle) = createRefs()
                Text(
                    text = stringResource(R.string.lbl_go_offline),
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.labelBold
                )
                Text(
                    text = stringResource(R.string.lbl_stop_getting_orders),
                    modifier = Modifier.constrainAs(subtitle) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    },
                    color = MaterialTheme.colors.oldSecondary,
                    style = MaterialTheme.typography.labelRegular
                )
                // Shows goOffline and flips it on each click; the value is read only when the
                // submit button is pressed.
                ClickableCard(
                    goOffline,
                    false,
                    { goOffline = !goOffline },
                    Modifier.constrainAs(toggle) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                )
            }
        }
        // Reports goOffline on click. isLoading and estimatedDuration are passed through unchanged
        // to the button's loading state and progress.
        ProgressButton(
            text = submitText,
            onClick = { onConfirm(goOffline) },
            modifier = Modifier.padding(horizontal = 32.dp),
            isLoading = isLoading,
            progress = estimatedDuration
        )
        // Cancel uses the secondary colours and cancelText, which defaults to the standard cancel
        // label when the caller passes none.
        CompositionLocalProvider(
            LocalButtonBackgroundColor provides MaterialTheme.colors.secondaryButtonColor,
            LocalButtonContentColor provides MaterialTheme.colors.oldSecondary
        ) {
            ProgressButton(
                text = cancelText,
                onClick = onCancel,
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 10.dp)
            )
        }
    }
}
