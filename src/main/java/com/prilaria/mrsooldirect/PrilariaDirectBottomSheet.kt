/*
 * Shows a bottom sheet that cannot be cancelled, with Compose content built from one item the view
 * model returns for a target screen. The factory stores the target's enum name in the arguments
 * bundle. DialogContent reads that name back, asks the view model for the item once, and draws a
 * logo, the item's main text, an optional list of heading/description points and a single button.
 * If the view model returns no item, the sheet dismisses itself. Pressing the button dismisses the
 * sheet and then calls the listener passed to setOnDismissListener.
 */
package com.prilaria.mrsooldirect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import theme.PrimaryTextColor
import app.compose.ButtonLayout
import app.ui3.ThemedSurface
import app.ui3.getPrimaryActionColor
import app.ui3.getRobotoFontFamily
import quarodex.QuaroDexViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexItem
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexTarget

class PrilariaDirectBottomSheet : BottomSheetDialogFragment() {
    /**
     * Kept only as a field on this instance, not in the arguments, so a fragment the system
     * recreates starts with null here and its button only dismisses.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Scoped to this fragment, so every call to getDialogItem goes to the view model owned by this
     * sheet.
     */
    private val viewModel by viewModels<QuaroDexViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(targetScreen: PrilariaQuaroDexTarget): PrilariaDirectBottomSheet {
            return PrilariaDirectBottomSheet().apply {
                // With this off, back presses and outside touches do not close the sheet; only the
                // button or the missing-item branch in DialogContent do.
                isCancelable = false
                // The enum name is stored rather than the enum itself; DialogContent must read the
                // same "target_screen" key and rebuild it with valueOf.
                arguments = Bundle().apply { putString("target_screen", targetScreen.name) }
            }
        }
    }

    @Composable
    fun DialogContent() {
        // Missing arguments or a missing key fall back to SHOP_DETAIL_SCREEN, but a stored name
        // that is not an enum constant makes valueOf throw IllegalArgumentException.
        val target = arguments?.getString("target_screen")
            ?.let { PrilariaQuaroDexTarget.valueOf(it) }
            ?: PrilariaQuaroDexTarget.SHOP_DETAIL_SCREEN

        // remember runs getDialogItem only on the first composition and keeps the result across
        // recompositions. The state is never written afterwards, so later changes in the view
        // model do not reach this sheet.
        val prilariaQuaroDexItem: PrilariaQuaroDexItem? by remember {
            mutableStateOf(viewModel.getDialogItem(target))
        }

        // The let block returns Unit and never null when an item exists, so the elvis branch runs
        // dismiss() only when getDialogItem returned null; that call happens during composition.
        prilariaQuaroDexItem?.let { prilariaQuaroDexItem ->
            ThemedSurface{
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {

                    // matchParentSize plus FillBounds stretch the background to whatever size the
                    // Column below gives the Box, so the image never sets the sheet's size itself.
                    Image(
                        painter = painterResource(R.drawable.prilaria_direct_dialog_background),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.matchParentSize()
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 42.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(R.drawable.prilaria_direct_logo),
                            contentDescription = "Prilaria Direct Logo",
                            modifier = Modifier
                                .padding(top = 20.dp, bottom = 16.dp)
                        )

                        // Holds one fixed header item with the main text, followed by one item for
                        // each point.
                        LazyColumn (
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)

                        )
                        {
                            item {


                                Text(
                                    text = prilariaQuaroDexItem.mainContent,
                                    style = MaterialTheme.typography.titleMedium.copy(color = PrimaryTextColor)
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                            }

                            // A null points list leaves only the header item; an empty list adds
                            // no rows either.
                            prilariaQuaroDexItem.points?.let { points ->
                                items(points) { point ->
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.prilaria_direct_point_icon),
                                            contentDescription = "Prilaria Direct Point icon",
                                            modifier = Modifier
                                                .padding(end = 8.dp)
                                                .size(20.dp),
                                            tint = Color.Unspecified
                                        )
                                        Text(
                                            text = buildAnnotatedString {
                                                // The heading and the description share size, colour
                                                // and font and differ only in weight. For example,
                                                // heading "Fast" and description "Same day" render
                                                // as bold "Fast: " followed by regular "Same day".
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Bold,
                                                        color = PrimaryTextColor,
                                                        fontFamily = getRobotoFontFamily()
                                                    )
                                                ) {
                                                    append("${point.heading}: ")
                                                }
                                                withStyle(
                                                    style = SpanStyle(
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Normal,
                                                        color = PrimaryTextColor,
                                                        fontFamily = getRobotoFontFamily()
                                                    )
                                                ) {
                                                    append(point.description)
                                                }
                                            }
                                        )
                                    }
                                    // This spacer sits inside the same lazy item as the row, so
                                    // each point carries its own 8dp gap below it, including the
                                    // last one.
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }

                        // dismiss() runs before the listener, so the listener is called while the
                        // dismissal is already under way and should not expect the sheet to be
                        // showing.
                        ButtonLayout(
                            onClick = {
                                dismiss()
                                dismissListener?.invoke()
                            },
                            text = prilariaQuaroDexItem.btnLabel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = getPrimaryActionColor(MaterialTheme.colorScheme),
                                contentColor = Color.White
                            ),
                            textStyle = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = getRobotoFontFamily(),
                                lineHeight = 23.sp
                            ),
                        )
                    }
                }

            }
        } ?: dismiss()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached; onCreateView is only reached
        // while it is attached.
        val context = requireContext()
        // A ComposeView replaces any XML layout, so the whole sheet body comes from DialogContent
        // and the inflater and container are unused.
        return ComposeView(context).apply {
            setContent {
                DialogContent()
            }
        }
    }

    /**
     * Passing null clears the listener, so the button then only dismisses. Set it before the user
     * can press the button, or that click will not call it.
     */
    fun setOnDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

}
