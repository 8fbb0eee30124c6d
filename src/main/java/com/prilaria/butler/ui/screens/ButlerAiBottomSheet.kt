/*
 * Shows a bottom sheet with a transparent frame that the user cannot drag, drawn with Compose from
 * parcelled data: a background image, a header icon, a title and description, an endlessly
 * scrolling row of sample bills, a call-to-action label and a looping Lottie button. newInstance
 * puts the data into the fragment arguments, and onCreateView reads it back into sheetData and
 * hosts renderSheet in a ComposeView. Pressing the button runs the optional close action, then
 * dismisses. onViewCreated and onDismiss report the popup as shown and closed to both the socket
 * client and Analytics.
 */
package com.prilaria.butler.ui.screens

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.butler.ui.model.ButlerAiSheetData
import app.analytics.Analytics
import app.butler.ui.SuggestionItemSingletons
import app.di2.DependencyProvider
import io.sentry.android.core.SentryLogcatAdapter
import app.modifier.safeClickable
import app.ui3.ThemedSurface
import app.ui3.bodyMedium
import app.ui3.labelSubmitButton

/**
 * The close callback lives only in a field set through setCloseAction; unlike the data, it is not
 * stored in the arguments bundle.
 */
class ButlerAiBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView reads the arguments; while it is null, renderSheet draws
     * nothing.
     */
    private var sheetData: ButlerAiSheetData? = null
    /**
     * Invoked just before dismiss() when the button is pressed; a null value simply skips the
     * callback.
     */
    private var closeAction: (() -> Unit)? = null

    companion object {
        /**
         * The key "bottom_sheet_data" must match the key read in onCreateView, or the sheet
         * renders empty.
         */
        fun newInstance(data: ButlerAiSheetData): ButlerAiBottomSheet {
            return ButlerAiBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("bottom_sheet_data", data)
                }
            }
        }
    }

    /**
     * Draws the layers top to bottom inside a Box. The default onClose does nothing, so previews
     * or other callers get a button with no effect.
     */
    @Composable
    fun renderSheet(onClose: () -> Unit = {}) {
        // An early return here leaves the sheet with no content at all, rather than showing
        // placeholders.
        val data = sheetData ?: return

        ThemedSurface {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.Transparent),
            ) {
                // Background image
                Image(
                    painter = painterResource(id = R.drawable.bg_butler_onboarding_bottomsheet),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )

                // The image uses matchParentSize, so this column alone sets the Box height and the
                // image is cropped to cover it.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(36.dp))

                    // Header
                    Icon(
                        painter = painterResource(id = R.drawable.ic_btlr_sheet_header),
                            contentDescription = "",
                            modifier = Modifier.size(width = 40.dp, height = 18.dp),
                            tint = Color.Unspecified
                        )


                    Spacer(modifier = Modifier.height(12.dp))

                    // Title from data
                    Text(
                        text = data.title,
                        modifier = Modifier.padding(horizontal = 44.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp
                        )
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Subtitle from data
                    Text(
                        text = data.description,
                        modifier = Modifier.padding(horizontal = 44.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = Color.Black,
                            textAlign = TextAlign.Center
                        ),
                    )

                    // The spacers give a fixed vertical rhythm: 36 at the top, 12 around the
                    // title, 16 around the marquee and 8 before the button.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Sample bills marquee
                    renderItemsList(
                        items = data.sampleBills,
                        spacing = 10.dp,
                        itemContent = SuggestionItemSingletons.suggestionItemContent
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Footnote / CTA text from data
                    Text(
                        text = data.ctaLabel,
                        modifier = Modifier.padding(horizontal = 44.dp),
                        style = MaterialTheme.typography.labelSubmitButton.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Bottom action
                    renderEntryButton(
                        onClick = onClose
                    )
                }
            }

        }
    }

    /**
     * A 68 dp tappable Lottie animation that loops forever and calls onClick when tapped.
     */
    @Composable
    private fun renderEntryButton(
        onClick: () -> Unit
    ) {
        // The composition is loaded from the app assets and is null until loading finishes. During
        // that time the box keeps its size and stays clickable but shows nothing.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("butler_entry_button.json")
        )
        // Progress cycles from 0 to 1 without end; passing it as a lambda below means it is read
        // when the animation draws.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        // The size is fixed here, so the animation fills exactly 68 by 68 dp.
        Box(
            modifier = Modifier
                .size(68.dp)
                .safeClickable(onClick = onClick)
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .fillMaxSize()
                    .safeClickable(onClick = onClick)
            )
        }
    }

    // Auto-scrolling row that repeats the items to look endless
    @Composable
    fun renderItemsList(
        items: List<Any>,
        modifier: Modifier = Modifier,
        spacing: Dp = 10.dp,
        speed: Float = 200f,
        itemContent: @Composable (Any) -> Unit
    ) {
        // Returning early also protects the index % itemCount below from a division by zero.
        if (items.isEmpty()) return

        val itemCount = items.size
        val scrollState = rememberLazyListState()

        // Keyed on Unit, so the scroll starts once when this enters composition and is not
        // restarted when items change.
        LaunchedEffect(Unit) {
            // Continuous scroll
            try {
                // The distance is speed times 300 over 300,000 ms, so speed works out to pixels
                // per second. With the default 200, that is 60,000 px in 300 s, or 200 px each
                // second.
                scrollState.animateScrollBy(
                    speed * 300,
                    infiniteRepeatable(
                        animation = tween(durationMillis = 300000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                )
            } catch (e: Exception) {
                // The scroll never ends on its own, so leaving composition cancels the coroutine.
                // That cancellation is an Exception too, so it is also caught and logged here.
                SentryLogcatAdapter.d("Marquee", "Scroll error: ${e.message}")
            }
        }

        // User scrolling is turned off, so only the effect above moves the row.
        LazyRow(
            modifier = modifier,
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            userScrollEnabled = false,
        ) {
            // Create infinite scrolling by repeating the list
            val totalItems = itemCount * 1000 // Large number for "infinite" effect
            // Using the position as the key keeps keys unique even though each item appears many
            // times. For example, with 3 items there are 3000 slots and slot 4 shows items[1].
            items(totalItems,
                key = { index ->
                    index
                }) { index ->
                val actualIndex = index % itemCount
                val item = items[actualIndex]
                itemContent(item)
            }
        }
    }

    /**
     * Replaces any earlier listener, so only one callback is kept. Set it before the user can tap
     * the button.
     */
    fun setCloseAction(listener: () -> Unit) {
        closeAction = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Asks the window to hide the title bar on the dialog returned by the superclass.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Set transparent background for dialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The cast relies on the superclass returning a BottomSheetDialog. This runs each time
            // the dialog is shown.
            val window = bottomSheetDialog.window
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            // Set transparent background for the bottom sheet container
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the Material container that wraps our view. Clearing its
            // colour lets the background image's edges show instead of the default sheet surface.
            bottomSheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 adds the typed getParcelable, and older versions use the deprecated one.
        // requireArguments throws if the fragment was built without arguments, for example not
        // through newInstance.
        sheetData = if (android.os.Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("bottom_sheet_data", ButlerAiSheetData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("bottom_sheet_data")
        }

        // The Compose content is the fragment's whole view, so renderSheet is the only UI.
        return ComposeView(requireContext()).apply {
            setContent {
                // The callback runs before dismiss(), so it runs while the sheet is still
                // attached; dismiss then leads to onDismiss and its tracking.
                renderSheet(
                    onClose = {
                        closeAction?.invoke()
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Any dismissal path reaches this, including the button, back press and outside taps, so the
     * closed event is reported for each of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        DependencyProvider.socketClient.trackPopupDismissed("onboarding_pop_up", "delivery_services")
        Analytics.getInstance().logPopupClosed("onboarding_pop_up", "delivery_services")
    }

    override fun onStart() {
        super.onStart()

        // Disable dragging by calling setDraggable on the parent bottom sheet
        val bottomSheet = view?.parent as? View
        bottomSheet?.let {
            // from() throws if the view has no BottomSheetBehavior. This runs on every onStart, so
            // dragging stays off after the fragment resumes.
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.isDraggable = false
        }
    }

    /**
     * This runs each time the view is created, so a recreated view reports the popup as shown
     * again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DependencyProvider.socketClient.trackPopupLoaded("onboarding_pop_up", "delivery_services")
        Analytics.getInstance().logPopupShown("onboarding_pop_up", "delivery_services")
    }
}
