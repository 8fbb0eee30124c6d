/*
 * Shows a bottom sheet built from the HelpCenter argument, with two views: an info view and a list
 * of help reasons. The need-help button switches to the list. Back returns from the list to info,
 * and otherwise closes the sheet. Picking a reason reports NeedSupport or CancelOrder to the
 * host's OnHelpCenterActionListener, then dismisses. The peek height follows the header's measured
 * height, the window is dimmed only while expanded, and collapse and dismiss are reported through
 * onStateChanged.
 */
package com.prilaria.chat.help

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonListColors
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.bean.HelpCenter
import com.prilaria.bean.Info
import com.prilaria.bean.Label
import com.prilaria.chat.rejectoffer.RejectReasonAdapter
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.binding.BottomsheetHelpCenterBinding
import app.common.Utils
import app.common.ViewLayoutWaiter
import extensions.parseColor
import app.extensions.setVisible
import app.extensions.colorHex

class HelpCenterBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: BottomsheetHelpCenterBinding
    private lateinit var reasonAdapter: RejectReasonAdapter

    private val formatter by lazy { Utils(requireContext()) }
    private val helpCenter: HelpCenter by lazy {
        // Throws IllegalArgumentException with the message "extra_data" when the argument is
        // missing or is not a HelpCenter.
        requireNotNull(arguments?.get("extra_data") as? HelpCenter) { "extra_data" }
    }
    private var listener: OnHelpCenterActionListener? = null

    /**
     * Decides which group is visible and which subtitle the header shows; it starts at INFO.
     */
    private var viewState: ViewState = ViewState.INFO
    /**
     * The adapter's rows are mapped from this same list, so a clicked position indexes straight
     * into it.
     */
    private val reasonItems by lazy { HelpCenterItem.createItems(helpCenter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupReasonList must run before bindContent, which writes to the lateinit reasonAdapter.
        setupLayoutListener()
        setupOnShowListener()
        setupReasonList()
        setupClickListeners()
        bindContent()
    }

    private fun bindContent() {
        // The same gray, as a hex string, is used for both reason list colors; it is null when the
        // fragment has no context.
        val reasonListColorsDefault = context?.let {
            ContextCompat.getColor(
                it,
                R.color.dark_gray15
            ).colorHex()
        }
        val cancelReasonMainBean = CancelReasonMainBean(
            reasons = CancelReasonBean.map(reasonItems),
            reasonListColors = CancelReasonListColors(
                reasonListColorsDefault,
                reasonListColorsDefault
            )
        )

        binding.btnInfo.applyButtonStyle(helpCenter.info)
        binding.btnNeedHelp.bindLabel(helpCenter.needHelpMyOrder)

        reasonAdapter.showSelectionIcon = false
        reasonAdapter.reasonListColors = cancelReasonMainBean.reasonListColors
        reasonAdapter.submitList(cancelReasonMainBean.reasons)

        // Reapplies the current state rather than INFO, so a recreated view keeps showing the list
        // if that was open.
        updateViewState(viewState)
    }

    private fun setupReasonList() {
        // Only the position argument is used; it selects the matching HelpCenterItem.
        reasonAdapter = RejectReasonAdapter { _, position ->
            val item = reasonItems[position]
            when (item) {
                is HelpCenterItem.NeedSupport -> listener?.onNeedSupport()
                is HelpCenterItem.CancelOrder -> listener?.onCancelOrder()
            }
            // Every choice closes the sheet, so onDismiss then also reports DISMISS.
            dismiss()
        }
        binding.rvReasons.adapter = reasonAdapter
    }

    private fun setupOnShowListener() {
        dialog?.setOnShowListener { onDialogShown() }
    }

    private fun onDialogShown() {
        // The peek height and state observer are set only once the dialog is shown.
        initPeekHeight()
        observeSheetState { state ->
            when (state) {
                // Other states, such as dragging, leave the dim amount as it was last set.
                BottomSheetBehavior.STATE_EXPANDED -> setDimmed(true)
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    listener?.onStateChanged(SheetState.COLLAPSED)
                    setDimmed(false)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.headerBinding.closeButton.setOnClickListener { onCloseClicked() }
        binding.btnNeedHelp.setOnClickListener { onNeedHelpClicked() }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onNeedHelpClicked() {
        updateViewState(ViewState.LIST)
    }

    private fun bindHeader() {
        binding.headerBinding.headerText.bindLabel(helpCenter.title)
        binding.headerBinding.titleText.bindLabel(helpCenter.getSubTitle(viewState))
    }

    /**
     * The label color drives the text, the highlighted span and the stroke.
     */
    private fun MaterialButton.applyButtonStyle(info: Info) = Utils.runSafely {
        setTextColor(info.labelColor.parseColor())
        text =
            formatter.highlightWithColor(info.label, info.labelColor, info.highlight)
        strokeColor = ColorStateList.valueOf(info.labelColor.parseColor())
    }

    private fun TextView.bindLabel(item: Label) {
        text = item.label
        setTextColor(item.labelColor.parseColor())
    }

    private fun setupLayoutListener() {
        ViewLayoutWaiter(binding.headerBinding.root).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                // Setting the peek height to the header's height leaves only the header visible
                // when the sheet is collapsed.
                peekHeight = binding.headerBinding.root.measuredHeight
            }
        })
    }

    private fun updateViewState(toState: ViewState) {
        // Assigned before bindHeader, because the subtitle is chosen from viewState.
        viewState = toState
        bindHeader()
        binding.reasonListGroup.setVisible(viewState == ViewState.LIST)
        binding.infoGroup.setVisible(viewState == ViewState.INFO)
    }

    private fun setDimmed(dimmed: Boolean) {
        val window = dialog?.window ?: return
        val params = window.attributes
        // Expanded uses 0.6 dim and collapsed uses none, so the screen behind stays clear while
        // the sheet is collapsed.
        params.dimAmount = if (dimmed) 0.6f else 0.0f
        window.attributes = params
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnHelpCenterActionListener; otherwise this cast throws
        // ClassCastException.
        listener = context as OnHelpCenterActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        setDraggable(false)
        // The dialog from super is discarded in favor of one whose back press steps from LIST back
        // to INFO instead of closing.
        return object : BottomSheetDialog(requireContext(), this@HelpCenterBottomSheet.theme) {
            override fun onBackPressed() = when (viewState) {
                ViewState.LIST -> updateViewState(ViewState.INFO)
                else -> dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomsheetHelpCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference means callbacks after detach reach no host.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A safe call, since the listener may already have been cleared in onDetach.
        listener?.onStateChanged(SheetState.DISMISS)
    }

    enum class SheetState {
        DISMISS,
        COLLAPSED
    }

    enum class ViewState {
        INFO,
        LIST
    }

    interface OnHelpCenterActionListener {
        fun onStateChanged(state: SheetState)

        fun onNeedSupport()

        fun onCancelOrder()
    }

    companion object
}
