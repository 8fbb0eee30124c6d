package com.prilaria.stores.newstores.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.Button
import app.compose.showImage
import app.ui3.primaryAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.bean.PromotionType
import promotions2.PromotionAnalytics

class HomeTrueMenuPriceBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreateView reads it from the arguments bundle, so every reader must
     * handle null.
     */
    private var sheetData: HomeTrueMenuPriceBottomSheetData? = null
    /**
     * Called by the button action right after dismiss(); when null, the button only dismisses.
     */
    private var dismissListener: (() -> Unit)? = null

    // Constraint layout holding the background, the check image and the text/button column
    @Composable
    fun SheetContent() {
        ConstraintLayout(modifier = Modifier.wrapContentSize()) {
            val (imageRef, columnRef, backgroundRef) = createRefs()
            // Root area with a transparent background and a fixed height of 350 dp, pinned to the
            // parent's start, end and bottom.
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .height(350.dp)
                    .constrainAs(backgroundRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // The background image fills the width and has a fixed translucent tint.
                showImage(
                    ImagePath.Resource(R.drawable.bg_home_tmp_bottomsheet),
                    null,
                    Modifier.fillMaxWidth().background(Color(0x33007CD6)),
                    contentScale = ContentScale.FillBounds,
                )
            }
            // The top and the bottom both link to the background's top, so the check image is
            // centred on that line, between the parent's start and end.
            Image(
                painterResource(R.drawable.ic_check_tmp_bottomsheet),
                null,
                Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(backgroundRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(backgroundRef.top)
                    }
                    .size(185.dp)
            )
            // The column starts at the image's bottom and ends at the parent's bottom. Padding of
            // 30 dp at start and end and 35 dp at the bottom; the top stays 0.
            Column(
                modifier = Modifier
                    .constrainAs(columnRef) {
                        top.linkTo(imageRef.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp, bottom = 35.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 30 dp spacer above the title; it also separates the title, subtitle and button.
                Spacer(Modifier.height(30.dp))
                // Missing data shows an empty title instead of failing.
                Text(
                    sheetData?.title ?: "",
                    style = TextStyle(color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
                )
                Spacer(Modifier.height(30.dp))
                // Only the subtitle sets a text alignment.
                Text(
                    sheetData?.subTitle ?: "",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
                Spacer(Modifier.height(30.dp))
                // Button background comes from the theme, with white content. The text is passed
                // through as null when the data is missing.
                Button(
                    onClick = { onButtonClick() },
                    text = sheetData?.btnText,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primaryAction,
                        contentColor = Color.White
                    ),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
            }
        }
    }

    // The click tracks analytics, dismisses, and then runs the listener.
    private fun onButtonClick() {
        // The English texts are logged whatever the display language; both are null when the data
        // is missing.
        PromotionAnalytics.trackPopUpButtonClicked(
            promotionType = PromotionType.TRUE_MENU_PRICE,
            screenName = "home",
            btnTitle = sheetData?.btnTextEn,
            title = sheetData?.titleEn
        )
        // The listener runs after dismiss(), so it must not rely on the sheet still being visible.
        dismiss()
        dismissListener?.invoke()
    }

    companion object {
        /**
         * The data goes into the arguments bundle, not a field, so it survives when the fragment
         * is recreated and is read back in onCreateView.
         */
        fun newInstance(
            sheetData: HomeTrueMenuPriceBottomSheetData
        ): HomeTrueMenuPriceBottomSheet {
            return HomeTrueMenuPriceBottomSheet().apply {
                isCancelable = true
                Bundle().apply {
                    // This key must match the key in onCreateView exactly; with a different key
                    // the sheet would show empty texts.
                    putParcelable("true_menu_pricing_bottom_sheet_data", sheetData)
                    arguments = this
                }

            }
        }

        /**
         * Parcelable by hand. The read order in createFromParcel must match the write order in
         * writeToParcel field for field.
         */
        data class HomeTrueMenuPriceBottomSheetData(
            val title: String,
            val subTitle: String,
            val btnText: String,
            val titleEn: String,
            val btnTextEn: String
        ) : Parcelable
        {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subTitle)
                parcel.writeString(btnText)
                parcel.writeString(titleEn)
                parcel.writeString(btnTextEn)
            }

            companion object CREATOR: Parcelable.Creator<HomeTrueMenuPriceBottomSheetData> {
                override fun createFromParcel(parcel: Parcel): HomeTrueMenuPriceBottomSheetData {
                    return HomeTrueMenuPriceBottomSheetData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<HomeTrueMenuPriceBottomSheetData?> {
                    // Holds only nulls, as the Parcelable.Creator contract asks.
                    return arrayOfNulls(size)
                }

            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before the dialog's content is set, which is why it runs here
        // and not after show.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The sheet view exists only once the dialog is shown, so the backgrounds are cleared in
        // the show listener.
        dialog.setOnShowListener { setDialogTransparent(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // From API 33 the typed getParcelable overload is used; older releases only have the
        // untyped one.
        sheetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "true_menu_pricing_bottom_sheet_data",
                HomeTrueMenuPriceBottomSheetData::class.java
            )
        } else {
            requireArguments().getParcelable<HomeTrueMenuPriceBottomSheetData>(
                "true_menu_pricing_bottom_sheet_data",
            )
        }

        val context = requireContext()
        return ComposeView(context).apply {
            setContent { SheetContent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the pop-up once the view exists. The title is the English one and is null when the
        // data is missing.
        PromotionAnalytics.trackPopUpTriggered(
            screenName = "home",
            promotionType = PromotionType.TRUE_MENU_PRICE,
            title = sheetData?.titleEn
        )
    }

    fun setDismissListener(dismissListener: (() -> Unit)?) {
        this.dismissListener = dismissListener
    }

    /** The sheet's data and dismiss listener, for readers outside the fragment (the fields are private). */
    fun getSheetData() = this@HomeTrueMenuPriceBottomSheet.sheetData

    fun getDismissListener() = this@HomeTrueMenuPriceBottomSheet.dismissListener

    private fun setDialogTransparent(it: DialogInterface) {
        (it as BottomSheetDialog).apply {
            // Both the window and the sheet container must be transparent, or the default sheet
            // background would show around the rounded artwork.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

}
