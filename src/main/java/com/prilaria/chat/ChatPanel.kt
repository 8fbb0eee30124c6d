/*
 * Shows a bottom sheet that cannot be cancelled and that explains where to find a PIN code, built
 * entirely from a FindPinCodeLabels object: a hint image, a title, instruction text with coloured
 * highlight words, a numbered list of detail lines and a confirm button. The constructor inflates
 * the layout, wires up the dialog, looks up the views and binds the labels in one pass, so the
 * panel is ready once construction returns and show() only displays it. The confirm button reports
 * to the ClosedListener without closing the sheet, which leaves dismiss() to the caller. Tapping
 * the image opens ViewPhotoFullActivity with the same image reference.
 */
package com.prilaria.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.tryOrDefault

class ChatPanel(
    private val context: Context,
    private val labels: StaticLabelsBean.FindPinCodeLabels
) : View.OnClickListener {

    /**
     * Receives the confirm tap; the panel never closes itself, so whoever implements this decides
     * when to call dismiss().
     */
    interface ClosedListener {
        fun onClosed()
    }

    private val dialog: BottomSheetDialog = BottomSheetDialog(context, R.style.DialogStyle)
    /**
     * Inflated without a parent, so its real height exists only after the dialog lays it out,
     * which is why the show listener reads it rather than the constructor.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.bottomsheet_find_pin_code, null)

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var okButton: MaterialButton
    private lateinit var receiptImage: ImageView

    private lateinit var descriptionLayout: LinearLayout

    private var listener: ClosedListener? = null

    init {
        // Runs when the dialog is shown, after the content has been measured, so
        // contentView.height is a real value and the sheet opens fully expanded at the height of
        // its content.
        dialog.setOnShowListener { sheet ->
            val bottomSheetDialog = sheet as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setPeekHeight(contentView.height)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            // Keep the sheet expanded when the user tries to drag it
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every drag is turned straight back into the expanded state, so a swipe
                    // cannot hide the sheet; together with setCancelable(false), the sheet leaves
                    // the screen only through dismiss().
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            })
        }

        // Back presses and touches outside the sheet do not close it.
        dialog.setCancelable(false)
        dialog.setContentView(contentView)

        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Must come after the property initializers above, because it reads contentView and
        // assigns every lateinit view before any other method uses them.
        initViews()
    }

    private fun initViews() {
        titleView = contentView.findViewById(R.id.tvTitle)!!
        descriptionView = contentView.findViewById(R.id.tvDescriptionShort)!!
        okButton = contentView.findViewById(R.id.btnOk)!!
        receiptImage = contentView.findViewById(R.id.ivReceipt)!!

        descriptionLayout = contentView.findViewById(R.id.llDescription)!!

        receiptImage.setOnClickListener(this)
        okButton.setOnClickListener(this)

        bindContent()
    }

    private fun bindContent() {
        ImageLoader.with(receiptImage).dataToLoad(labels.findPinCodeHint.image)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER).build().load()
        titleView.text = labels.title
        val descriptionText = labels.instruction
        val descriptionHighlight = labels.instructionHighlight
        val highlightColor = labels.instructionHighlightColor
        val color = parseHighlightColor(highlightColor)
        val spannable = SpannableStringBuilder(descriptionText)

        // Each highlight word is coloured only at its first occurrence, found with indexOf, and a
        // word that is missing from the instruction is skipped. For the instruction "Enter the PIN
        // printed on the receipt" and the highlight "PIN", start is 10 and end is 13, so exactly
        // those three letters are coloured.
        for (word in descriptionHighlight) {
            val start = descriptionText.indexOf(word)
            if (start == -1) continue
            val end = start + word.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        descriptionView.text = spannable
        val detailList = labels.findPinCodeHint.labels
        addDetailItems(detailList)
        okButton.text = labels.confirmationBtn
    }

    /**
     * Appends one inflated row per string to descriptionLayout, numbered from 1 by position; for
     * ["Open the app", "Tap Receipts"] the rows read 1 and 2. Rows are never cleared, so a second
     * call adds more rows whose numbering starts again at 1.
     */
    fun addDetailItems(items: List<String>) {
        val inflater = LayoutInflater.from(context)

        for (i in items.indices) {
            val itemView = inflater.inflate(R.layout.view_find_pin_details, null)
            val tvIndex = itemView.findViewById<View>(R.id.tvIndex) as TextView
            val tvDetail = itemView.findViewById<View>(R.id.tvDetail) as TextView

            tvIndex.text = (i + 1).toString()
            tvDetail.text = items[i]

            descriptionLayout.addView(itemView)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read as a colour;
     * tryOrDefault receives the red_lite_3 resource colour as the value to use in that case. A
     * string such as "#1E88E5" yields its ARGB int.
     */
    fun parseHighlightColor(colorStr: String): Int {
        return tryOrDefault(
            { Color.parseColor(colorStr) },
            ContextCompat.getColor(context, R.color.red_lite_3)
        )
    }

    fun setListener(listener: ClosedListener?) {
        this.listener = listener
    }

    /**
     * Guarded, so calling it while the sheet is visible does nothing.
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only notifies the listener; the sheet stays open until dismiss() is called, and if
            // no listener is set the tap has no effect.
            R.id.btnOk -> listener?.onClosed()
            R.id.ivReceipt -> {
                // Passes the same hint image that was loaded into receiptImage, so the full-screen
                // view shows it again at full size.
                val intent = Intent(context, ViewPhotoFullActivity::class.java)
                intent.putExtra(AppConstants.EXTRA_IMAGE_URL, labels.findPinCodeHint.image)
                context.startActivity(intent)
            }
        }
    }
}
