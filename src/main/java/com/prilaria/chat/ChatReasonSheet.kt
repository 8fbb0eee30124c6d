/*
 * Presents a bottom sheet that cannot be cancelled, lists chat option reasons from
 * ChatOptionsPopupLabels and lets the user pick one before confirming. The reasons are copied into
 * a local list that ChatReasonAdapter shares, and the choice is tracked as an index into that same
 * list, where -1 means nothing is picked. Each row tap updates the index, the adapter's selection
 * and the look of the OK button together. OK reports the chosen reason to the
 * OnReasonSelectedListener without closing the sheet, while Cancel closes it without reporting
 * anything.
 */
package com.prilaria.chat

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import app.chat.ChatReasonAdapter
import listeners.ItemClickListener

class ChatReasonSheet(
    private val context: Context,
    private val labels: StaticLabelsBean.ChatOptionsPopupLabels
) : View.OnClickListener {

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: StaticLabelsBean.ChatOptionsReasons)
    }

    private val dialog: BottomSheetDialog = BottomSheetDialog(context, R.style.DialogStyle)

    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.bottomsheet_chat_reason, null)

    private lateinit var titleView: TextView
    private lateinit var cancelButton: MaterialButton
    private lateinit var okButton: MaterialButton
    private lateinit var reasonsList: RecyclerView
    private lateinit var adapter: ChatReasonAdapter

    /**
     * Declared before the init block so it already exists when init fills it, because Kotlin runs
     * property initializers and init blocks in source order. The adapter holds this same list, so
     * selectedIndex refers to positions in it.
     */
    private val reasons = ArrayList<StaticLabelsBean.ChatOptionsReasons>()

    /**
     * -1 means no reason is chosen; any other value is a position reported by the adapter. It must
     * already be set when init reaches bindContent, which reads it to style the OK button.
     */
    private var selectedIndex: Int = -1

    private var listener: OnReasonSelectedListener? = null

    init {
        // A null reason list leaves the sheet with no rows, so the OK button can never become
        // active.
        labels.optionsReasons?.let { reasons.addAll(it) }

        dialog.setOnShowListener { sheet ->
            val bottomSheetDialog = sheet as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Read in the show listener because the content has been measured by then; no drag
            // callback is added here, so a drag is not forced back to the expanded state.
            behavior.setPeekHeight(contentView.height)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        // Back presses and outside touches do not close it; it closes only through Cancel or
        // dismiss().
        dialog.setCancelable(false)
        dialog.setContentView(contentView)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        initViews()
    }

    private fun initViews() {
        titleView = contentView.findViewById(R.id.tvTitle)!!
        reasonsList = contentView.findViewById(R.id.rvReasons)!!
        cancelButton = contentView.findViewById(R.id.btnCancel)!!
        okButton = contentView.findViewById(R.id.btnOk)!!

        cancelButton.setOnClickListener(this)
        okButton.setOnClickListener(this)

        adapter = ChatReasonAdapter(context, reasons, object : ItemClickListener {
            override fun onItemClick(pos: Int) {
                // The index, the adapter and the button are updated in one step so they never
                // disagree, and the full rebind redraws every row after the selection moves.
                selectedIndex = pos
                adapter.setSelectedPosition(selectedIndex)
                adapter.notifyDataSetChanged()
                updateOkButtonState()
            }
        })

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        reasonsList.layoutManager = layoutManager
        reasonsList.adapter = adapter

        bindContent()
    }

    private fun bindContent() {
        titleView.text = labels.title
        okButton.text = labels.confirmationBtn
        cancelButton.text = labels.cancelBtn
        updateOkButtonState()
    }

    /** Update OK button appearance based on selection */
    private fun updateOkButtonState() {
        // With a selection, the button turns sky blue with white text and becomes clickable;
        // without one it is greyed out and not clickable. onClick checks selectedIndex again, so
        // OK does nothing without a selection in either case.
        if (selectedIndex != -1) {
            okButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.sky_blue_color)
            )
            okButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            okButton.isClickable = true
        } else {
            okButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.text_color_96)
            )
            okButton.setTextColor(ContextCompat.getColor(context, R.color.light_gray_1))
            okButton.isClickable = false
        }
    }

    fun setListener(listener: OnReasonSelectedListener?) {
        this.listener = listener
    }

    fun show() {
        // Calls show() every time, without checking whether the dialog is already visible.
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Closes the sheet without calling the listener.
            R.id.btnCancel -> dismiss()
            R.id.btnOk -> if (selectedIndex != -1) {
                // Leaves the sheet open; the receiver gets the reason object from the copied list
                // and decides whether to dismiss.
                listener?.onReasonSelected(reasons[selectedIndex])
            }
        }
    }
}
