/*
 * Shows a bottom sheet that cannot be cancelled and guides the user through a pickup or drop-off,
 * built from PickDropOffGuideLabels: an image, a title, rows of instructions with icons, and a
 * confirm button. The Utils object supplies the Context used for the dialog, for inflation and for
 * starting the activity, and fromPickup only changes the image height. Everything is inflated and
 * bound in the constructor, and drags snap back to expanded, so the sheet leaves the screen only
 * through dismiss(). Confirm reports to the OnGuideClosedListener and leaves closing to the
 * caller, and tapping the image opens it full screen in ViewPhotoFullActivity.
 */
package com.prilaria.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.dpToPx

class PickDropOffGuideSheet(
    private val utils: Utils,
    private val fromPickup: Boolean,
    private val labels: StaticLabelsBean.PickDropOffGuideLabels
) : View.OnClickListener {

    /**
     * Receives the confirm tap; the sheet stays open until the caller calls dismiss().
     */
    interface OnGuideClosedListener {
        fun onClosed()
    }

    private val dialog: BottomSheetDialog = BottomSheetDialog(utils.context, R.style.DialogStyle)
    private val contentView: View =
        LayoutInflater.from(utils.context).inflate(R.layout.bottomsheet_dropoff_info, null)

    private lateinit var titleView: TextView
    private lateinit var okButton: MaterialButton
    private lateinit var infoImage: ImageView
    private lateinit var descriptionLayout: LinearLayout

    private var listener: OnGuideClosedListener? = null

    init {
        // Fires after the content is laid out, so contentView.height is measured; the peek height
        // matches the content and the sheet starts expanded.
        dialog.setOnShowListener { sheet ->
            val bottomSheetDialog = sheet as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setPeekHeight(contentView.height)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            // Keep the sheet expanded when the user tries to drag it
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any drag is turned back into the expanded state, so the sheet cannot be
                    // swiped away.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) { /* no-op */
                }
            })
        }

        dialog.setCancelable(false)
        dialog.setContentView(contentView)

        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Depends on dialog and contentView being initialized first, which holds because their
        // declarations come before this init block.
        initViews()
    }

    private fun initViews() {
        titleView = contentView.findViewById<TextView>(R.id.tvTitle)!!
        okButton = contentView.findViewById<MaterialButton>(R.id.btnOk)!!
        infoImage = contentView.findViewById<ImageView>(R.id.ivInfoImage)!!

        descriptionLayout = contentView.findViewById<LinearLayout>(R.id.llDescription)!!

        // Set before the first layout, so the image already has its pickup height of 213f.dpToPx()
        // when the sheet is measured for its peek height; otherwise the height from the layout
        // file is kept.
        if (fromPickup) {
            infoImage.layoutParams.height = 213f.dpToPx()
        }
        infoImage.setOnClickListener(this)
        okButton.setOnClickListener(this)

        bindContent()
    }

    private fun bindContent() {
        ImageLoader.with(infoImage).dataToLoad(labels.image)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER).build().load()
        titleView.text = labels.title
        okButton.text = labels.confirmationBtn
        val instructions = labels.instructions
        addInstructionItems(instructions)
    }

    private fun addInstructionItems(instructions: List<StaticLabelsBean.PickupDropOffInstructions>) {
        val inflater = LayoutInflater.from(utils.context)

        // Adds one row per instruction, appended in list order; this runs once, from bindContent,
        // so rows are not duplicated, and an empty list adds no rows.
        for (i in instructions.indices) {
            val itemView = inflater.inflate(R.layout.view_dropoff_info, null)
            val ivIcon = itemView.findViewById<View>(R.id.ivIcon) as ImageView
            val tvDetail = itemView.findViewById<View>(R.id.tvDetail) as TextView

            // Each row loads its own icon, separately from the main image.
            ImageLoader.with(ivIcon).dataToLoad(instructions[i].iconUrl)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER).build().load()
            tvDetail.text = Utils.toDisplayText(instructions[i].description)

            descriptionLayout.addView(itemView)
        }
    }

    fun setListener(listener: OnGuideClosedListener?) {
        this.listener = listener
    }

    /**
     * Guarded, so repeated calls while the sheet is visible are ignored.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        // Guarded, so calling it on a sheet that is not showing does nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only notifies; with no listener set, the confirm tap has no effect and the sheet
            // stays open, since no other gesture can close it.
            R.id.btnOk -> listener?.onClosed()
            R.id.ivInfoImage -> {
                val intent = Intent(utils.context, ViewPhotoFullActivity::class.java)
                intent.putExtra(
                    AppConstants.EXTRA_IMAGE_URL,
                    labels.image
                )
                utils.context.startActivity(intent)
            }
        }
    }

    /**
     * Lets callers check whether the sheet is visible; show() and dismiss() already guard on this
     * same value.
     */
    val isShowing: Boolean
        get() = dialog.isShowing
}
