/*
 * Runs once the order details text has a layout and computes how many lines the text shows
 * collapsed and expanded. The results are written into the activity's maxLines, defaultMaxLines,
 * fixedHeight and textTopOffset fields, and then the layout is refreshed. headerHeight and
 * remainingHeight are shared Ref cells; remainingHeight is reduced by the note images' height when
 * images exist.
 */
package com.prilaria.courier.dispatcher

import android.text.Layout
import kotlin.jvm.internal.Ref
import app.extensions.setVisible

internal class DetailsLayoutCallback(
    private val activity: OrderAssignmentActivity,
    private val headerHeight: Ref.IntRef,
    private val remainingHeight: Ref.IntRef,
) : (Layout) -> Unit {

    override fun invoke(layout: Layout) {
        activity.binding.apply {
            val firstOrderDetail = activity.orderDetail.order?.details
            val customerNotes = firstOrderDetail?.customerNotes
            if (!customerNotes?.images.isNullOrEmpty()) {
                headerHeight.element = rvNoteImages.height + rvNoteImages.paddingTop + rvNoteImages.paddingBottom
            }

            remainingHeight.element -= headerHeight.element
            activity.headerHeight = clContent.height - llFooter.height
            val lineHeight = tvOrderDetails.lineHeight

            // For example, a screen height of 2000, header of 800, minHeight of 200 and line
            // height of 40 give 25 lines. This is capped to the text's own line count, so 10 lines
            // of text give 10.
            activity.maxLines = (activity.screenHeight - activity.headerHeight - activity.minHeight) / lineHeight
            if (activity.maxLines > layout.lineCount) {
                activity.maxLines = layout.lineCount
            }

            activity.fixedHeight = activity.maxLines * lineHeight
            activity.defaultMaxLines = activity.calculateMaxLinesFor(lineHeight, remainingHeight.element)
            if (layout.lineCount == activity.maxLines && activity.defaultMaxLines > layout.lineCount) {
                activity.defaultMaxLines = layout.lineCount
            }

            if (activity.maxLines < activity.defaultMaxLines) {
                activity.maxLines = activity.defaultMaxLines
                activity.fixedHeight = activity.maxLines * lineHeight
            }

            activity.textTopOffset = lineHeight * activity.defaultMaxLines
            tvOrderDetails.maxLines = activity.defaultMaxLines

            // The expand control shows when the collapsed and expanded counts differ or when the
            // text has more lines than maxLines.
            val changeDetectorVisible = activity.maxLines != activity.defaultMaxLines || layout.lineCount != activity.maxLines
            llDetailsExpand.setVisible(changeDetectorVisible)
            activity.refreshLayout()
        }
    }
}
