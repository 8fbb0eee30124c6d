package com.prilaria.stores.newstores.bottomsheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.GoldbarBottomsheetBinding
import app.common.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.bean.PromotionType
import com.prilaria.stores.newstores.bottomsheet.GoldBarBottomSheetFragment.Companion.GoldBarBottomSheetData
import com.prilaria.utils.currency.CurrencyFormatter
import promotions2.PromotionAnalytics

class GoldBarBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        data class GoldBarBottomSheetData(
            val title: String,
            val subTitle: String,
            val btnText: String,
            val titleEn: String,
            val btnTextEn: String
        ) : Parcelable {

            /**
             * Fields are written in declaration order; createFromParcel reads them back in this
             * same order, so reordering either side shifts every value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(subTitle)
                parcel.writeString(btnText)
                parcel.writeString(titleEn)
                parcel.writeString(btnTextEn)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<GoldBarBottomSheetData> {

                override fun createFromParcel(parcel: Parcel): GoldBarBottomSheetData {
                    // Each string is read with a non-null assertion, so a parcel written with a
                    // null field throws here instead of producing an empty string.
                    return GoldBarBottomSheetData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<GoldBarBottomSheetData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Data travels through the arguments bundle so it survives the fragment being recreated; a
         * later read of the arguments finds it under the same key.
         */
        fun newInstance(data: GoldBarBottomSheetData): GoldBarBottomSheetFragment {
            return GoldBarBottomSheetFragment().apply {
                val args = Bundle()
                args.putParcelable("gold_bar_bottom_sheet_data", data)
                arguments = args
            }
        }
    }

    private var binding: GoldbarBottomsheetBinding? = null
    private var data: GoldBarBottomSheetData? = null
    private var onActionListener: (() -> Unit)? = null

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On API 33 and later the typed overload is used; older releases only have the deprecated
        // untyped call, hence the version split.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "gold_bar_bottom_sheet_data",
                GoldBarBottomSheetData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("gold_bar_bottom_sheet_data")
        }
        // The binding is held as nullable, and every later access goes through safe calls, so a
        // missing view skips the step instead of crashing.
        binding = GoldbarBottomsheetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is set up before texts and clicks are bound; the dialog frame only exists once
        // the view is attached to the dialog.
        setupBottomSheet()
        bindTexts()
        setupClickListener()
        PromotionAnalytics.trackPopUpTriggered("home", PromotionType.GOLD_BAR, data?.titleEn)

    }

    private fun setupBottomSheet() {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The frame behind the layout is cleared so the transparent theme and any rounded
            // corners in the layout show through.
            bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
            val behavior = bottomSheet?.let { it1 -> BottomSheetBehavior.from(it1) }
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior?.setSkipCollapsed(true)
        }
    }

    private fun setupClickListener() {
        binding?.discoverButton?.setOnClickListener {
            PromotionAnalytics.trackPopUpButtonClicked(
                PromotionType.GOLD_BAR, "home", data?.btnTextEn, data?.titleEn
            )
            // The listener is optional and not part of the saved arguments, so after recreation it
            // is null until set again and the click only tracks and dismisses.
            onActionListener?.invoke()
            dismiss()
        }
    }

    private fun bindTexts() {
        // toString on a null title yields the text "null", so a missing data object shows that
        // literal rather than failing.
        binding?.titleText?.text = CurrencyFormatter.buildCurrencySpannable(
            requireContext(),
            data?.title.toString(),
            AppConstants.boldTypeface
        )
        binding?.descriptionText?.text = CurrencyFormatter.buildCurrencySpannable(
            requireContext(),
            data?.subTitle.toString(),
            AppConstants.mediumTypeface
        )
        binding?.discoverButton?.text = data?.btnText
    }

    fun setOnActionListener(onAction: (() -> Unit)?) {
        this.onActionListener = onAction
    }
}
