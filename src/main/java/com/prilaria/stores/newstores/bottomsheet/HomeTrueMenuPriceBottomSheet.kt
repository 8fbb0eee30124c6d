package com.prilaria.stores.newstores.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.i1_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.bean.PromotionType
import e3.p_2
import e3.z_2
import f1.c_2
import h2.a0_2
import promotions2.PromotionAnalytics
import x0.g3_2
import x0.h2_2
import x0.q1_2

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
    fun SheetContent(composer: x0.l_2, changed: Int) {
        // The group key and every remembered slot below must keep this order, because each L()
        // reads the next slot in sequence.
        val content = composer.z(-666530262)
        val modifier = r_2.w(d_2.a_5, null, false, 3, null)
        content.t(-1003410150)
        content.t(212064437)
        content.p()
        val density: b3.d_2 = content.Q(i1_2.e())
        val emptyMarker = x0.l_2.a
        var rememberedMeasurer = content.L()
        // Comparing with the empty marker means the value is built only on the first composition
        // and then reused on recomposition.
        if (rememberedMeasurer == emptyMarker.a()) {
            rememberedMeasurer = z_2(density)
            content.F(rememberedMeasurer)
        }
        val measurer = rememberedMeasurer as z_2
        var rememberedScope = content.L()
        if (rememberedScope == emptyMarker.a()) {
            rememberedScope = e3.l_2()
            content.F(rememberedScope)
        }
        val layoutScope = rememberedScope as e3.l_2
        var rememberedToggle = content.L()
        if (rememberedToggle == emptyMarker.a()) {
            // Flipped by ToggleStateAction; the measure policy reads it so that flipping it forces
            // a new measurement.
            rememberedToggle = g3_2.j(false, null, 2, null)
            content.F(rememberedToggle)
        }
        val toggleState = rememberedToggle as q1_2<Boolean>
        var rememberedConstraintSet = content.L()
        if (rememberedConstraintSet == emptyMarker.a()) {
            rememberedConstraintSet = p_2(layoutScope)
            content.F(rememberedConstraintSet)
        }
        val constraintSet = rememberedConstraintSet as p_2
        var rememberedRemeasure = content.L()
        if (rememberedRemeasure == emptyMarker.a()) {
            // Written by ContentLambda on every composition and read by the measure policy, which
            // ties measuring to the latest content.
            rememberedRemeasure = g3_2.i(Unit, g3_2.k())
            content.F(rememberedRemeasure)
        }
        val remeasureState = rememberedRemeasure as q1_2<Unit>
        // The policy is rebuilt when the measurer changes or when the changed flags for 257 call
        // for it; otherwise the remembered one is kept.
        val policyChanged = content.N(measurer) or content.w(257)
        var rememberedPolicy = content.L()
        if (policyChanged || rememberedPolicy == emptyMarker.a()) {
            // 257 is passed on as the optimization level for measuring.
            rememberedPolicy = ContentMeasurePolicy(remeasureState, measurer, constraintSet, 257, toggleState)
            content.F(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as h2.i0_2
        var rememberedToggleAction = content.L()
        if (rememberedToggleAction == emptyMarker.a()) {
            rememberedToggleAction = ToggleStateAction(toggleState, constraintSet)
            content.F(rememberedToggleAction)
        }
        val onHelpersChanged = rememberedToggleAction as () -> Unit
        val measurerChanged = content.N(measurer)
        var rememberedSemantics = content.L()
        // Semantics depend only on the measurer, so they are rebuilt only when it changes.
        if (measurerChanged || rememberedSemantics == emptyMarker.a()) {
            rememberedSemantics = ApplySemanticsLambda(measurer)
            content.F(rememberedSemantics)
        }
        a0_2.a(
            n2.o_2.e(modifier, false, rememberedSemantics as Function1<n2.x_2, Unit>, 1, null),
            c_2.e(
                1200550679,
                true,
                ContentLambda(remeasureState, layoutScope, onHelpersChanged, this),
                content,
                54
            ) as Function2<x0.l_2, Int, Unit>,
            measurePolicy,
            content,
            48,
            0
        )
        content.p()
        // Registers a restart, so this content can recompose by itself with the changed flags
        // marked as forced.
        val scope = content.B()
        if (scope != null) {
            scope.a { restarted: x0.l_2, _: Int -> SheetContent(restarted, h2_2.a(changed or 1)) }
        }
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
            setContent(
                c_2.c(981115655, true, { composer: x0.l_2, changed: Int ->
                    if ((changed and 0xb) == 2 && composer.d()) {
                        composer.n()
                    } else {
                        // 8 is passed as the changed flags for the first call.
                        SheetContent(composer, 8)
                    }
                }) as Function2<x0.l_2, Int, Unit>
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the pop-up once the view exists. The title is the English one and is null when the
        // data is missing.
        PromotionAnalytics.trackPopUpTriggered(
            sourceScreen = "home",
            promotionType = PromotionType.TRUE_MENU_PRICE,
            title = sheetData?.titleEn
        )
    }

    fun setDismissListener(dismissListener: (() -> Unit)?) {
        this.dismissListener = dismissListener
    }

    /**
     * Read by ContentLambda and DismissClickAction from outside the fragment, because the field is
     * private.
     */
    fun getSheetData() = this@HomeTrueMenuPriceBottomSheet.sheetData

    fun getDismissListener() = this@HomeTrueMenuPriceBottomSheet.dismissListener

    private fun setDialogTransparent(it: DialogInterface) {
        (it as BottomSheetDialog).apply {
            // Both the window and the sheet container must be transparent, or the default sheet
            // background would show around the rounded artwork.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
