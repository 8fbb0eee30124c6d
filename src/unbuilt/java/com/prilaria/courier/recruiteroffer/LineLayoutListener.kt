/*
 * Callback that runs with the laid-out details text. It works out how many lines the collapsed
 * view shows and how many the expanded view shows. It shares the footer and available heights with
 * the activity through IntRef holders and writes its results back into activity fields. It then
 * sets the text view's maxLines and whether the expand control is visible, and finally asks the
 * activity to update its layout heights.
 */
package com.prilaria.courier.recruiteroffer

import android.text.Layout
import app.extensions.setVisible
import kotlin.jvm.internal.Ref

internal class LineLayoutListener(
    private val activity: SendOfferRecruitedCourierActivity,
    private val footerHeight: Ref.IntRef,
    private val availableHeight: Ref.IntRef,
) : (Layout) -> Unit {
    override fun invoke(layout: Layout) {
        val hasFooterCards = activity.orderDetail.order?.offer?.footer?.cards.isNullOrEmpty().not()
        if (hasFooterCards) {
            footerHeight.element = activity.binding.footerLayout.getHeight() +
                    activity.binding.footerLayout.paddingTop +
                    activity.binding.footerLayout.paddingBottom
        }

        // The subtraction is applied to the shared holder on every call.
        availableHeight.element -= footerHeight.element
        activity.headerHeight = activity.binding.topLayout.height -
                activity.binding.detailsLayout.height

        // Fit the details text into the space left after the header and footer
        val lineHeight = activity.binding.tvDetails.lineHeight
        val remainingTextHeight =
            activity.availableHeight - activity.headerHeight - activity.minDetailHeight
        // Integer division rounds down. For example, 130 px of space with 20 px lines gives 6
        // lines; if the text has only 4 lines, the clamp below gives 4 lines and 80 px.
        activity.expandedLines = remainingTextHeight / lineHeight
        if (activity.expandedLines > layout.lineCount) {
            activity.expandedLines = layout.lineCount
        }
        activity.expandedTextHeight = activity.expandedLines * lineHeight

        activity.maxVisibleLines =
            activity.computeVisibleLinesFrom(lineHeight, availableHeight.element)
        // When the whole text fits in the expanded view, the collapsed view never claims more
        // lines than exist.
        if (layout.lineCount == activity.expandedLines && activity.maxVisibleLines > layout.lineCount) {
            activity.maxVisibleLines = layout.lineCount
        }

        // The expanded view never shows fewer lines than the collapsed one.
        if (activity.expandedLines < activity.maxVisibleLines) {
            activity.expandedLines = activity.maxVisibleLines
            activity.expandedTextHeight = activity.expandedLines * lineHeight
        }

        activity.textTopOffset = lineHeight * activity.maxVisibleLines
        activity.binding.tvDetails.maxLines = activity.maxVisibleLines

        // The expand control is shown only when expanding would change the visible lines or the
        // text still has hidden lines.
        activity.binding.llDetailsExpand.setVisible(activity.expandedLines != activity.maxVisibleLines || layout.lineCount != activity.expandedLines)
        activity.updateLayoutHeights()
    }
}
