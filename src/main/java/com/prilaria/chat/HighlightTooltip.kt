/*
 * Shows a tooltip bubble anchored to a view, with chosen phrases of its message set in another
 * typeface and a button that reports a fixed action string. show builds the content through
 * createPopupView, which takes its text from buildHighlightedText, then passes that view and its
 * arrow to a TooltipPopup builder. The built popup is kept in tooltip so that dismiss and
 * isShowing can reach it later. The button always sends the constructor's actionType to whichever
 * listener setActionListener last stored.
 */
package com.prilaria.chat

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.TooltipUpArrowBinding
import app.common.AppConstants
import app.common.Utils
import app.common.dpToPx
import com.prilaria.R
import com.prilaria.utils.webservice.CustomTypefaceSpan
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity

class HighlightTooltip(
    private val context: Context,
    private val objUtils: Utils,
    private val actionType: String
)
{
    /**
     * Null until show is first called; dismiss and isShowing treat null as nothing shown.
     */
    private var tooltip: TooltipPopup? = null

    /**
     * Optional; while it is null, a button tap does nothing.
     */
    private var actionListener: OnActionListener? = null

    interface OnActionListener {
        fun onAction(action: String)
    }

    fun setActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

    private fun createPopupView(desc: String, hightLight: List<String>, btnLabel: String): View {
        // The context must be an Activity because its layout inflater is used; any other Context
        // fails this cast with a ClassCastException.
        val tooltipBinding =
            TooltipUpArrowBinding.inflate((context as Activity).layoutInflater)
        tooltipBinding.messageText.text = buildHighlightedText(desc, hightLight)
        tooltipBinding.messageText.setTypeface(tooltipBinding.messageText.typeface, Typeface.BOLD)
        tooltipBinding.doneButton.text = btnLabel
        // The tap only notifies the listener; the tooltip stays up until dismiss is called.
        tooltipBinding.doneButton.setOnClickListener { v: View? -> onButtonClicked(v) }
        return tooltipBinding.root
    }

    private fun buildHighlightedText(string: String, highlights: List<String>): CharSequence {
        val spnDesc = SpannableString(string)
        // The whole message is coloured first, so text that matches no highlight phrase still gets
        // this colour.
        spnDesc.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.background_color)),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        for (string2 in highlights) {
            // An empty phrase starts at -1 and is skipped; without this check indexOf would match
            // at every position, and the step below, min(2, 0) = 0, would never move on.
            var i = if (string2.isEmpty()) -1 else string.indexOf(string2)
            // Matches may overlap: for "ababab" and "abab", a match is found at 0, the next search
            // from 2 finds 2, and the one from 4 finds none, so spans cover 0–4 and 2–6.
            while (i != -1) {
                spnDesc.setSpan(
                    CustomTypefaceSpan("", AppConstants.sansSerifTypeface),
                    i,
                    i + string2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The next search starts two characters after the previous match's start, or one
                // for a single-character highlight.
                i = string.indexOf(string2, i + minOf(2, string2.length))
            }
        }
        return TextUtils.concat(spnDesc)
    }

    private fun onButtonClicked(view: View?) {
        // Which view was clicked makes no difference; only actionType is sent.
        if (actionListener != null) {
            actionListener!!.onAction(actionType)
        }
    }

    /**
     * The bubble stands at the anchor with its arrow at the anchor's centre; [width] (the anchor's) is not needed
     * for that.
     */
    fun show(width: Int, targetView: View?, desc: String, hightLight: List<String>, btnLabel: String) {
        // The content view is built anew on every call, and the arrow is found inside it by its
        // id.
        val content = createPopupView(desc, hightLight, btnLabel)
        // The reference is replaced on each call; the 4 dp margin is turned into pixels by dpToPx
        // before the builder gets it.
        tooltip = TooltipPopup.TooltipPopupBuilder(context)
            .contentView(content)
            .arrowView(content.findViewById(R.id.ivToolTipArrow))
            .anchorView(targetView)
            .alignment(TooltipAlignment.none)
            .animation(TooltipAnimation.auto)
            .gravity(TooltipGravity.center)
            .margin(4f.dpToPx())
            .verticalOffset(0f)
            .build()
        tooltip?.show()
    }

    fun dismiss() {
        // If no popup exists or it is already hidden, the call does nothing.
        if (isShowing) {
            tooltip?.dismiss()
        }
    }

    /**
     * True only once show has run and the latest popup reports that it is showing.
     */
    val isShowing: Boolean
        get() = tooltip != null && tooltip!!.isShowing()

}
