/*
 * Shows one promotion's details in a Material bottom sheet dialog drawn with Jetpack Compose.
 * newInstance packs the promotion data and its type into the fragment arguments, onCreate reads
 * them back into fields, and onCreateView hosts renderContent in a ComposeView wrapped in
 * ThemedSurface. renderContent takes colours and logo height from resolvePromotionStyle, which
 * switches on the stored type, then lays out the logo, title, optional description, a three-column
 * offer grid from renderOfferItems and a button. A Listener set through setListener hears when the
 * view is created and when the button is pressed, just before the sheet dismisses itself.
 */
package com.prilaria.service.promotions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.bean.PromotionType
import com.prilaria.service.data.PromotionsBottomSheet
import com.prilaria.service.data.PromotionsDetailItem
import com.prilaria.utils.currency.CurrencyFormatter
import imageloading.AppImageLoader
import app.compose.showImage
import app.menu2.PromotionBottomSheetStyle
import app.ui3.ThemedSurface
import theme.accentColor
import theme.accentTextColor
import theme.brandColor
import theme.brandSurfaceColor
import theme.onBrandColor
import app.ui3.robotoFontFamily

/**
 * State comes only from the arguments bundle and the listener field, so build instances through
 * newInstance and call setListener before the sheet is shown.
 */
internal class StorePromotionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Every text field of bottomsheet is optional: a null sheet still renders the full layout,
     * with empty title and button text, no description and blank offer cells.
     */
    @Composable
    internal fun renderContent(
        bottomsheet: PromotionsBottomSheet?,
        onDismiss: () -> Unit
    ) {
        // Read once per composition and shared by the background tint, logo height, text colours,
        // offer grid and button colours below.
        val promotionStyle = resolvePromotionStyle()

        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
        ) {
            // matchParentSize sizes the image to the Box after the Column is measured, so the
            // stretched, tinted background follows the content height without adding to it.
            showImage(
                path = ImagePath.Resource(R.drawable.bg_home_tmp_bottomsheet),
                contentDescription = null,
                modifier = Modifier.Companion.matchParentSize(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(promotionStyle.backgroundImageTintColor)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.Companion
                    .padding(start = 15.dp, top = 24.dp, end = 16.dp, bottom = 42.dp)
                    .fillMaxWidth()
            ) {
                // The minimum height, 100 or 150 dp depending on the style, keeps that space
                // reserved while the logo loads or when logoUrl is null, so the layout does not
                // jump.
                AsyncImage(
                    model = bottomsheet?.logoUrl,
                    contentDescription = "Promotion Logo",
                    modifier = Modifier.Companion
                        .heightIn(min = promotionStyle.iconMinHeight.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                    imageLoader = AppImageLoader.get()
                )

                Spacer(Modifier.Companion.height(14.dp))

                // The title is passed through CurrencyFormatter.buildCurrencyAnnotatedString
                // together with a bold Roboto family; the TextStyle then sets colour, size and the
                // base font.
                Text(
                    text = CurrencyFormatter.buildCurrencyAnnotatedString(
                        bottomsheet?.titleEn ?: "",
                        FontFamily(Font(R.font.roboto_bold, FontWeight.Bold))
                    ),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        color = promotionStyle.titleTextColor,
                        fontSize = 20.sp,
                        fontFamily = robotoFontFamily
                    )
                )

                Spacer(Modifier.Companion.height(24.dp))

                // Null, empty and whitespace-only descriptions are skipped together with their
                // trailing 24 dp spacer, so the gap above the offer grid stays 24 dp rather than
                // 48 dp.
                bottomsheet?.description?.takeUnless { it.isBlank() }?.let { description ->
                    Text(
                        text = description,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.Companion.padding(start = 16.dp, end = 16.dp),
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            color = promotionStyle.descriptionTextColor,
                            fontSize = 14.sp,
                            fontFamily = robotoFontFamily
                        )
                    )

                    Spacer(Modifier.Companion.height(24.dp))
                }

                // The list order fixes the columns left to right, and renderOfferItems relies on
                // it to match each title with its value; a null detail still takes its slot as an
                // empty column.
                val item1 = bottomsheet?.details?.ordersStarting
                val item2 = bottomsheet?.details?.maximumDiscount
                val item3 = bottomsheet?.details?.offerUntil

                renderOfferItems(offerItems = listOf(item1, item2, item3), promotionStyle)

                Spacer(Modifier.Companion.height(36.dp))

                // The button only calls onDismiss; notifying the listener and closing the sheet
                // are supplied by onCreateView.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .height(50.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = promotionStyle.buttonBackgroundColor,
                        contentColor = promotionStyle.buttonTextColor
                    ),
                ) {
                    Text(
                        text = bottomsheet?.buttonTitle ?: "",
                        style = TextStyle(
                            fontFamily = robotoFontFamily,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the promotionType field set in onCreate and must run inside composition, because
     * MaterialTheme.colors is read from the current theme. Every branch shares the secondary
     * item-title colour, the onBackground description and item-detail colours, and a 30 percent
     * alpha background tint.
     */
    @Composable
    fun resolvePromotionStyle(): PromotionBottomSheetStyle = when (promotionType) {
        PromotionType.TRUE_MENU_PRICE -> PromotionBottomSheetStyle(
            iconMinHeight = 100,
            titleTextColor = MaterialTheme.colors.brandColor,
            descriptionTextColor = MaterialTheme.colors.onBackground,
            itemTitleColor = MaterialTheme.colors.secondary,
            itemDetailColor = MaterialTheme.colors.onBackground,
            buttonTextColor = MaterialTheme.colors.brandColor,
            buttonBackgroundColor = MaterialTheme.colors.brandSurfaceColor,
            backgroundImageTintColor = MaterialTheme.colors.brandColor.copy(alpha = 0.3f)
        )

        // GOLD_BAR is the only style with a 150 dp logo minimum, a title in onBackground, and a
        // button using accentTextColor on onBackground.
        PromotionType.GOLD_BAR -> PromotionBottomSheetStyle(
            iconMinHeight = 150,
            titleTextColor = MaterialTheme.colors.onBackground,
            descriptionTextColor = MaterialTheme.colors.onBackground,
            itemTitleColor = MaterialTheme.colors.secondary,
            itemDetailColor = MaterialTheme.colors.onBackground,
            buttonTextColor = MaterialTheme.colors.accentTextColor,
            buttonBackgroundColor = MaterialTheme.colors.onBackground,
            backgroundImageTintColor = MaterialTheme.colors.accentColor.copy(alpha = 0.3f)
        )

        // A missing type lands here as well as UNKNOWN, so a sheet built without a type gets the
        // brand-coloured button with onBrandColor text.
        PromotionType.DELIVERY_DISCOUNT, PromotionType.UNKNOWN, null -> PromotionBottomSheetStyle(
            iconMinHeight = 100,
            titleTextColor = MaterialTheme.colors.brandColor,
            descriptionTextColor = MaterialTheme.colors.onBackground,
            itemTitleColor = MaterialTheme.colors.secondary,
            itemDetailColor = MaterialTheme.colors.onBackground,
            buttonTextColor = MaterialTheme.colors.onBrandColor,
            buttonBackgroundColor = MaterialTheme.colors.brandColor,
            backgroundImageTintColor = MaterialTheme.colors.brandColor.copy(alpha = 0.3f)
        )
    }

    /**
     * Draws two rows, titles above values, from the same list. Each cell has weight 1f, so with
     * three items each column gets one third of the row width left after the 8 dp side padding,
     * and a title and its value stay in the same column.
     */
    @Composable
    fun renderOfferItems(
        offerItems: List<PromotionsDetailItem?>,
        promotionStyle: PromotionBottomSheetStyle
    ) {
        Column(modifier = Modifier.Companion.fillMaxWidth()) {
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = DEFAULT_SPACING.dp),
            ) {
                // Titles get an extra 4 dp on each side inside their column, so neighbouring
                // labels keep at least 8 dp apart; values below have no such padding.
                offerItems.forEach { item ->
                    Text(
                        text = item?.title ?: "",
                        modifier = Modifier.Companion
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            color = promotionStyle.itemTitleColor,
                            fontSize = 12.sp,
                            fontFamily = robotoFontFamily,
                            lineHeight = 14.sp
                        )
                    )
                }
            }
            // DEFAULT_SPACING serves as both the row side padding and this gap, so changing it
            // moves both together.
            Spacer(Modifier.Companion.height(DEFAULT_SPACING.dp))
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = DEFAULT_SPACING.dp)

            ) {
                // Values go through the same currency-annotation call as the title; a null item or
                // null value gives an empty string, keeping the column in place.
                offerItems.forEach { item ->
                    Text(
                        text = CurrencyFormatter.buildCurrencyAnnotatedString(
                            item?.value ?: "",
                            FontFamily(Font(R.font.roboto_bold, FontWeight.Bold))
                        ),
                        modifier = Modifier.Companion.weight(1f),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = promotionStyle.itemDetailColor,
                            fontSize = 16.sp,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance for writing and onCreate for reading; the two must
         * stay identical.
         */
        private const val ARG_BOTTOMSHEET_DATA = "arg_bottomsheet_data"
        private const val ARG_PROMOTION_TYPE = "arg_promotion_type"

        private const val DEFAULT_SPACING = 8

        /**
         * The Bundle is always attached, even if empty, so requireArguments in onCreate does not
         * throw for instances made here.
         */
        fun newInstance(data: PromotionsBottomSheet?, promotionType: PromotionType?) =
            StorePromotionBottomSheet().apply {
                arguments = Bundle().apply {
                    // Both keys are written only when data is non-null; with null data the
                    // promotion type is dropped too, so onCreate reads null for both and the
                    // default style is used.
                    data?.let {
                        putParcelable(ARG_BOTTOMSHEET_DATA, it)
                        putParcelable(ARG_PROMOTION_TYPE, promotionType)
                    }
                }
            }
    }

    /**
     * Callbacks for the host: onSheetShown fires from onViewCreated and onDismissRequested from
     * the button, before dismiss().
     */
    internal interface Listener {
        fun onSheetShown()
        fun onDismissRequested()
    }

    /**
     * Held only in memory, not in the arguments, so a fragment recreated by the system has no
     * listener until setListener is called again.
     */
    private var listener: Listener? = null

    private var promotionsBottomSheet: PromotionsBottomSheet? = null
    private var promotionType: PromotionType? = null

    /**
     * Restores data and type from the arguments on every creation, including recreation, which is
     * why they travel in the Bundle rather than in constructor parameters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call, whose deprecation warning is suppressed.
        promotionsBottomSheet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                ARG_BOTTOMSHEET_DATA,
                PromotionsBottomSheet::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_BOTTOMSHEET_DATA)
        }

        promotionType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_PROMOTION_TYPE, PromotionType::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_PROMOTION_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView needs no XML layout; the content reads the fields set in onCreate, which
        // runs before onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedSurface {
                    // Dismissal first notifies the listener and then closes the sheet, so the
                    // listener runs while the fragment is still attached.
                    renderContent(
                        bottomsheet = promotionsBottomSheet,
                        onDismiss = {
                            listener?.onDismissRequested()
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView returns, so the listener hears of the sheet only if it was set
        // before the view was created.
        listener?.onSheetShown()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
